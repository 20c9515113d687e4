/*
 * Drives the weapon screens through their controls: the previous and next buttons, holding the
 * weapon picture, and the drop-down. Each result is checked against freshly built containers
 * through LaunchTest's helpers. The hold check records every MediaPlayer created, then follows the
 * players through a press, a release, a second press and the screen's destruction. touch builds
 * raw touch events so that the picture's own touch handling runs.
 */
package com.quaroto.action.commando.pick.my.gun;

import static com.quaroto.action.commando.pick.my.gun.LaunchTest.allPistols;
import static com.quaroto.action.commando.pick.my.gun.LaunchTest.allRifles;
import static com.quaroto.action.commando.pick.my.gun.LaunchTest.shownWeapon;
import static com.quaroto.action.commando.pick.my.gun.LaunchTest.startFromLauncher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import com.quaroto.action.commando.pick.my.gun.pis.AllWeapons;
import com.quaroto.action.commando.pick.my.gun.pis.IWeaponContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PistolActivityTest {

    @Test
    public void previousAndNextWrapAtBothEnds() {
        PistolActivity activity = startFromLauncher(PistolActivity.class);
        AllWeapons weapons = allPistols(activity);
        int shown = shownWeapon(activity, weapons);

        // Pressing previous shown times reaches index 0, and one more press wraps. For example,
        // shown 3 takes four presses: 3 to 2 to 1 to 0 to 14.
        for (int i = 0; i <= shown; i++) {
            activity.findViewById(R.id.previoasButton).performClick();
        }
        // The wrap must land on the last index, 14.
        assertEquals(14, shownWeapon(activity, weapons));

        // Next from the last index must wrap back to 0.
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(0, shownWeapon(activity, weapons));
    }

    @Test
    public void holdingThePicturePlaysItsSoundLoopedAtFullVolumeAndReleasesEachPlayer() {
        // Built without a launcher intent. setup() still runs the full start-up lifecycle before
        // the picture is touched, and the same checks then run for the rifle screen.
        ActivityController<PistolActivity> pistols = Robolectric.buildActivity(PistolActivity.class).setup();
        assertHoldPlaysAndReleases(pistols, allPistols(pistols.get()));
        ActivityController<PistolActivity1> rifles = Robolectric.buildActivity(PistolActivity1.class).setup();
        assertHoldPlaysAndReleases(rifles, allRifles(rifles.get()));
    }

    private static void assertHoldPlaysAndReleases(ActivityController<? extends Activity> screen, IWeaponContainer weapons) {
        Activity activity = screen.get();
        // Registers a 500 ms duration with no preparation delay for each sound, keyed by the
        // android.resource URI of its id, so the shadow player can load any of the sounds.
        for (int sound : weapons.getWeaponSoundsId()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + activity.getPackageName() + "/" + sound), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
        final List<MediaPlayer> created = new ArrayList<>();
        // Collects every player built from here on, so the newest entry is the one made by the
        // latest touch.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Muting first means the later max-volume check proves that the press raised the music
        // stream.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        View picture = activity.findViewById(R.id.gunsButton);

        touch(picture, MotionEvent.ACTION_DOWN);
        // Read after the press, so it is the player that press created.
        MediaPlayer player = created.get(created.size() - 1);
        assertEquals(weapons.getWeaponSoundsId()[shownWeapon(activity, weapons)],
                shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // Release must turn looping off. The test does not require the sound to stop at once.
        touch(picture, MotionEvent.ACTION_UP);
        assertFalse(player.isLooping());

        // A second press and release must end the first player, so a new press frees the earlier
        // player instead of leaving it open.
        touch(picture, MotionEvent.ACTION_DOWN);
        touch(picture, MotionEvent.ACTION_UP);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        MediaPlayer second = created.get(created.size() - 1);
        // Tearing down the screen must release the last player too.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void pickingFromTheDropDownShowsThatWeaponAndNextMovesOnFromIt() {
        PistolActivity activity = startFromLauncher(PistolActivity.class);
        AllWeapons weapons = allPistols(activity);
        Spinner dropDown = activity.findViewById(R.id.topGunsDropDown);

        // Selecting row 5 must move the shown weapon to index 5.
        dropDown.setSelection(5);
        assertEquals(5, shownWeapon(activity, weapons));
        // The selected row must carry R.drawable.previous as its marker, while an unselected row
        // such as 0 carries R.drawable.next.
        assertEquals(R.drawable.previous, marker(dropDown, 5));
        assertEquals(R.drawable.next, marker(dropDown, 0));

        // Next continues from the picked index, so the selection must update the screen's current
        // position and not only the view.
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(6, shownWeapon(activity, weapons));
    }

    private static int marker(Spinner dropDown, int row) {
        // A null convert view makes the adapter inflate a fresh row, so the marker reflects the
        // current state and not a recycled view.
        View view = dropDown.getAdapter().getDropDownView(row, null, dropDown);
        return shadowOf(view.findViewById(R.id.weaponActive).getBackground()).getCreatedFromResId();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, at point 10,10 with no meta state.
        // dispatchTouchEvent reaches the view's touch handling the way a real touch would.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }
}
