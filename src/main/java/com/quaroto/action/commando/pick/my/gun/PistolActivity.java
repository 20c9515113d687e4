/*
 * Shows one weapon at a time as a large image button with its name. Holding the image loops that
 * weapon's sound, and previous/next buttons or a spinner change the weapon. onCreate builds a list
 * of weapon containers, and buildWeaponLayout copies the names, descriptions, sound ids and
 * background ids of the container at index 0 into parallel arrays. The touch handler, the buttons
 * and the spinner listener all read those arrays through the shared index selectedWeaponNumber.
 * The single MediaPlayer is replaced on each press and released in onDestroy.
 */
package com.quaroto.action.commando.pick.my.gun;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quaroto.action.commando.pick.my.gun.list.adapter.MyAdapter;
import com.quaroto.action.commando.pick.my.gun.pis.AllWeapons;
import com.quaroto.action.commando.pick.my.gun.pis.AutomaticPistols;
import com.quaroto.action.commando.pick.my.gun.pis.IWeaponContainer;
import com.quaroto.action.commando.pick.my.gun.pis.RevolverPistols;
import com.quaroto.action.commando.pick.my.gun.pop.CustomAlertDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class PistolActivity extends Activity {
    /**
     * Holds at most one player. Each press releases the old player before creating a new one, so
     * no earlier sound keeps playing without a reference.
     */
    private MediaPlayer mPlayer;

    /**
     * After onCreate the order is the combined container at index 0, then revolvers, then
     * automatics. currentWeaponsTypeCached picks an entry from this list.
     */
    private ArrayList<IWeaponContainer> weaponTypeContainers = new ArrayList<>();
    private int currentWeaponsTypeCached;

    private String[] weaponsNames;
    private String[] weaponsDescription;
    /**
     * Parallel arrays filled by buildWeaponLayout, where position i in each belongs to the same
     * weapon. The length of the background array sets the wrap-around range for the buttons.
     */
    private int[] weaponSoundsSrcId;
    private int[] weaponBackgroundsRes;

    /**
     * Shared index into the parallel arrays. onCreate, the buttons and the spinner listener write
     * it, and the touch handler reads it.
     */
    private int selectedWeaponNumber;

    private Random random = new Random();
    /**
     * Counts calls to updateWeaponActivity. Spinner selections go straight to updateWeaponButton,
     * so they do not raise it.
     */
    private int updateAmount;

    private TextView gunsName;
    private ImageView gunsButton;

    /**
     * Description of the weapon now on screen, replaced each time updateWeaponButton runs.
     */
    private String weaponInfo;
    private Button prevWeaponButton;
    private Button nextWeaponButton;

    private CustomAlertDialogBuilder weaponInfoDialog;
    private CustomAlertDialogBuilder likeItDialog;
    private CustomAlertDialogBuilder saveDialog;
    private CustomAlertDialogBuilder closeDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_weapons);

        //ads
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("")
                .build();

        //ads end

        weaponTypeContainers.add(new RevolverPistols(this));
        // The combined container is built from the list holding the two type containers and then
        // inserted at index 0, so the type index 0 used below selects it.
        weaponTypeContainers.add(new AutomaticPistols(this));

        //all at first******************************************************************
        weaponTypeContainers.add(0, new AllWeapons(weaponTypeContainers));

        // initTopMenuButtons must come first. initBottomButtons attaches listeners to the two
        // button fields that it looks up, and those fields are still null before it runs.
        initTopMenuButtons();
        initBottomButtons();


        gunsName = findViewById(R.id.weaponNameLabel);
        gunsButton = findViewById(R.id.gunsButton);
        gunsButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true on ACTION_DOWN is what makes Android deliver the matching
                // ACTION_UP to this listener. Every other action returns false and is left to the
                // view.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        playShotRingtone(selectedWeaponNumber);
                        return true;
                    // Lifting the finger only turns looping off, so the current pass of the sound
                    // plays to its end instead of being cut off.
                    case MotionEvent.ACTION_UP:
                        if (mPlayer != null) {
                            mPlayer.setLooping(false);
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        //build Guns Layout - by type
        currentWeaponsTypeCached = 0;
        // This has to run before the index arithmetic below, because it fills
        // weaponBackgroundsRes.
        buildWeaponLayout(weaponTypeContainers.get(currentWeaponsTypeCached), 0);

        //ads
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        //ads end

        updateAmount = 0;
        // default 0
        selectedWeaponNumber += 1;
        // Starts on the second weapon. With 5 backgrounds, 0 + 1 = 1 and 1 % 5 = 1, while a single
        // background wraps back to 0. The modulo needs at least one background.
        selectedWeaponNumber %= weaponBackgroundsRes.length;

        updateWeaponActivity(selectedWeaponNumber);
    }

    /**
     * Raises the music stream to its maximum without showing volume UI, releases the previous
     * player, then loops the chosen weapon's sound. MediaPlayer.create returns null when the
     * resource cannot be played. Any exception, including an index past the sound array, just
     * leaves the weapon silent.
     */
    private void playShotRingtone(int selectedWeaponNumber){
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

            // Releasing first means repeated presses replace the sound instead of stacking
            // players.
            stopPlayer();

            mPlayer = MediaPlayer.create(this, weaponSoundsSrcId[selectedWeaponNumber]);
            if (mPlayer != null) {
                mPlayer.setLooping(true);
                mPlayer.start();
            }
        }catch (Exception ignored){

        }
    }

    private void stopPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void initTopMenuButtons() {
        prevWeaponButton = findViewById(R.id.previoasButton);
        nextWeaponButton = findViewById(R.id.nextButton);

    }

    private void buildWeaponLayout(IWeaponContainer weaponTypeContainer, int selectedWeapon) {
        // A requested position below 0 or above weaponsAmt() falls back to 0.
        if (selectedWeapon < 0 || selectedWeapon > weaponTypeContainer.weaponsAmt()) {
            selectedWeapon = 0;
        }

        weaponsNames = weaponTypeContainer.getWeaponsNames();
        weaponsDescription = weaponTypeContainer.getWeaponsDescriptions();
        weaponSoundsSrcId = weaponTypeContainer.getWeaponSoundsId();
        weaponBackgroundsRes = weaponTypeContainer.getWeaponBackgroundsResId();

        createTopGunsDropDown(weaponsNames, weaponsDescription, weaponTypeContainer, selectedWeapon);
    }

    private void createTopGunsDropDown(final String[] weaponsNames, final String[] weaponsDescription, final IWeaponContainer weaponTypeContainer, final int selectedWeapon) {

        MyAdapter dataAdapter = new MyAdapter(this, android.R.layout.simple_spinner_item, weaponsNames, weaponTypeContainer);
        Spinner topGunsDropDown = findViewById(R.id.topGunsDropDown);
        topGunsDropDown.setAdapter(dataAdapter);
        topGunsDropDown.setSelection(selectedWeapon);
        // The listener holds these same arrays, so later spinner choices index the data loaded
        // here.
        topGunsDropDown.setOnItemSelectedListener(new WeaponSelectedListener(weaponsNames, dataAdapter, weaponsDescription));
    }


    private void initBottomButtons() {
        prevWeaponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With 4 backgrounds, moving back from 2 gives 1, and moving back from 0 gives -1,
                // which wraps to 3. The modulo leaves any value already in range unchanged.
                int id = selectedWeaponNumber - 1;

                if (id < 0) {
                    id = weaponBackgroundsRes.length - 1;
                }

                id = id % weaponBackgroundsRes.length;
                selectedWeaponNumber = id;

                updateWeaponActivity(selectedWeaponNumber);
            }
        });

        nextWeaponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps forward and wraps: with 4 backgrounds, 3 + 1 = 4 and 4 % 4 = 0.
                selectedWeaponNumber += 1;
                selectedWeaponNumber %= weaponBackgroundsRes.length;
                updateWeaponActivity(selectedWeaponNumber);
            }
        });


    }

    /**
     * Reads all three arrays at the same index, so the names and descriptions must be at least as
     * long as the background array the buttons wrap by.
     */
    private void updateWeaponActivity(int selectedWeapon) {
        updateWeaponButton(weaponBackgroundsRes[selectedWeapon],
                weaponsNames[selectedWeapon],
                weaponsDescription[selectedWeapon]);
        updateAmount++;
    }

    private void updateWeaponButton(int weaponId, String weaponName, String weaponDescription) {
        gunsButton.setBackgroundResource(weaponId);
        gunsName.setText(weaponName);
        weaponInfo = weaponDescription;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Keeps the spinner and the shown weapon in step. A chosen position marks the adapter, updates
     * the image, name and description, and becomes the shared index for touch and the buttons.
     * Names and descriptions come from the arrays captured at construction, while backgrounds come
     * from the activity's current field.
     */
    class WeaponSelectedListener implements AdapterView.OnItemSelectedListener {

        final String[] weaponsNames;
        final MyAdapter dataAdapter;
        final String[] weaponsDescription;

        WeaponSelectedListener(String[] weaponsNames, MyAdapter dataAdapter, String[] weaponsDescription) {
            this.weaponsNames = weaponsNames;
            this.dataAdapter = dataAdapter;
            this.weaponsDescription = weaponsDescription;
        }


        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            dataAdapter.setSelectedPosition(position);
            updateWeaponButton(weaponBackgroundsRes[position],
                    weaponsNames[position],
                    weaponsDescription[position]);

            selectedWeaponNumber = position;
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Frees the player's resources before teardown, and any sound still playing stops here.
        stopPlayer();
        super.onDestroy();
    }
}
