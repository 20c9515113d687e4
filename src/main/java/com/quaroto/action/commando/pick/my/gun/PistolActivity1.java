/*
 * Presents a weapon picker where a single image button shows the current weapon and its name, and
 * pressing it loops that weapon's sound until release. Containers for revolvers and automatics are
 * created in onCreate, with a combined container placed first. buildWeaponLayout loads four
 * parallel arrays from that first container and sets up the spinner. Buttons, spinner and touch
 * handling then work on the same arrays through selectedWeaponNumber. One MediaPlayer at a time is
 * kept, and onDestroy releases it.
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
import com.quaroto.action.commando.pick.my.gun.pis.AllWeapons1;
import com.quaroto.action.commando.pick.my.gun.pis.AutomaticPistols1;
import com.quaroto.action.commando.pick.my.gun.pis.IWeaponContainer;
import com.quaroto.action.commando.pick.my.gun.pis.RevolverPistols1;
import com.quaroto.action.commando.pick.my.gun.pop.CustomAlertDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class PistolActivity1 extends Activity {
    /**
     * Only one player exists at a time, because playShotRingtone releases the previous one before
     * making another.
     */
    private MediaPlayer mPlayer;

    /**
     * Index 0 holds the combined container after onCreate, followed by the revolver and automatic
     * containers.
     */
    private ArrayList<IWeaponContainer> weaponTypeContainers = new ArrayList<>();
    private int currentWeaponsTypeCached;

    private String[] weaponsNames;
    private String[] weaponsDescription;
    /**
     * Names, descriptions, sound ids and backgrounds share positions per weapon. The buttons wrap
     * by the background array's length.
     */
    private int[] weaponSoundsSrcId;
    private int[] weaponBackgroundsRes;

    /**
     * Current weapon index. onCreate, both buttons and the spinner listener set it, and the touch
     * handler uses it to choose the sound.
     */
    private int selectedWeaponNumber;

    private Random random = new Random();
    /**
     * Increases once per updateWeaponActivity call and stays unchanged on spinner selections.
     */
    private int updateAmount;

    private TextView gunsName;
    private ImageView gunsButton;

    /**
     * Holds the description of the displayed weapon and is overwritten by updateWeaponButton.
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

        weaponTypeContainers.add(new RevolverPistols1(this));
        // The combined container receives the list that already holds both type containers and is
        // inserted at the front, so type index 0 refers to it.
        weaponTypeContainers.add(new AutomaticPistols1(this));

        //all at first******************************************************************
        weaponTypeContainers.add(0, new AllWeapons1(weaponTypeContainers));

        // Order matters here: the bottom-button setup calls setOnClickListener on fields that
        // initTopMenuButtons assigns.
        initTopMenuButtons();
        initBottomButtons();


        gunsName = findViewById(R.id.weaponNameLabel);
        gunsButton = findViewById(R.id.gunsButton);
        gunsButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_DOWN must return true, or Android sends no later ACTION_UP to this
                // listener. Other actions return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        playShotRingtone(selectedWeaponNumber);
                        return true;
                    // Looping is switched off rather than the player stopped, so the sound
                    // finishes its current pass.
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
        // Fills weaponBackgroundsRes, which the modulo below depends on.
        buildWeaponLayout(weaponTypeContainers.get(currentWeaponsTypeCached), 0);

        //ads
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        //ads end

        updateAmount = 0;
        // default 0
        selectedWeaponNumber += 1;
        // The first weapon shown is index 1 when there are several: with 3 backgrounds, (0 + 1) %
        // 3 = 1. One background gives 0, and at least one is required for the modulo.
        selectedWeaponNumber %= weaponBackgroundsRes.length;

        updateWeaponActivity(selectedWeaponNumber);
    }

    /**
     * Sets the music stream to full volume with no volume UI, releases the previous player, then
     * loops the sound for this index. A null from MediaPlayer.create or any exception, such as an
     * index beyond the sound array, ends with no sound.
     */
    private void playShotRingtone(int selectedWeaponNumber) {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

            // Without this release, each press would leave the earlier player running.
            stopPlayer();

            mPlayer = MediaPlayer.create(this, weaponSoundsSrcId[selectedWeaponNumber]);
            if (mPlayer != null) {
                mPlayer.setLooping(true);
                mPlayer.start();
            }
        } catch (Exception ignored) {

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
        // Positions under 0 or greater than weaponsAmt() are replaced by 0.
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
        // The listener keeps these arrays, so spinner positions index what was loaded here.
        topGunsDropDown.setOnItemSelectedListener(new WeaponSelectedListener(weaponsNames, dataAdapter, weaponsDescription));
    }


    private void initBottomButtons() {
        prevWeaponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For 4 backgrounds: from 3 this gives 2, and from 0 it gives -1, which becomes 3.
                // The modulo does not change an index already in range.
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
                // Moves forward with wrap-around: for 4 backgrounds, (3 + 1) % 4 = 0.
                selectedWeaponNumber += 1;
                selectedWeaponNumber %= weaponBackgroundsRes.length;
                updateWeaponActivity(selectedWeaponNumber);
            }
        });


    }

    /**
     * The same index is applied to three arrays, so names and descriptions need at least as many
     * entries as backgrounds.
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
     * Synchronises the spinner with the shown weapon. The chosen position marks the adapter,
     * refreshes image, name and description, and becomes the index used by touch and the buttons.
     * Backgrounds are read from the activity field, while names and descriptions come from the
     * arrays passed in.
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
        // The player is released before the activity finishes tearing down, stopping any sound
        // still playing.
        stopPlayer();
        super.onDestroy();
    }
}
