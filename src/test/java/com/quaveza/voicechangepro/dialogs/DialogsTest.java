/*
 * Robolectric tests for the app's dialogs, each shown over a RecordActivity that is built fresh
 * before every test. Helpers show a dialog and let the main looper run, tap or touch its views,
 * and read its text. Listener calls are recorded as strings in calls and compared at the end, and
 * timing checks move the main looper forward by exact amounts.
 */
package com.quaveza.voicechangepro.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.obj.AppShareInfo;
import com.quaveza.voicechangepro.screen.RecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private ActivityController<RecordActivity> host;
    /**
     * A fresh list for each test, since JUnit creates a new instance for every test method.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void startHost() {
        host = Robolectric.buildActivity(RecordActivity.class).setup();
    }

    private <T extends DialogFragment> T show(T dialog) {
        dialog.show(host.get().getSupportFragmentManager(), "dialog");
        // Idling with zero time runs the pending fragment transaction, so the dialog is showing
        // before the assertion.
        idle(0);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        idle(0);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    private static boolean isShowing(DialogFragment dialog) {
        return dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    private static void touch(DialogFragment dialog, int id) {
        // A single ACTION_DOWN at (1, 1) inside the view; no up event follows.
        dialog.getDialog().findViewById(id).dispatchTouchEvent(
                MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(0);
    }

    @Test
    public void messageClosesAfterItsTimeStartedAgainAfterAPauseOrOnBack() {
        DialogMessage dialog = show(DialogMessage.newInstance(0, "Saved", 2000));
        assertEquals("Saved", text(dialog, R.id.tv_message));
        // The 2000 ms time restarts after a pause: 1500 ms, then pause and resume, then 1500 ms
        // more makes 3000 ms in all, yet the dialog still shows; 600 ms later, 2100 ms after the
        // resume, it has closed.
        idle(1500);
        host.pause().resume();
        idle(1500);
        assertTrue(isShowing(dialog));
        idle(600);
        assertFalse(isShowing(dialog));

        dialog = show(DialogMessage.newInstance(0, "Saved", 2000));
        // Back down then up closes it at once, with no time passing.
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertFalse(isShowing(dialog));
    }

    @Test
    public void renameChecksTheNameAsTypedAndSavesItTrimmed() {
        DialogRename dialog = show(DialogRename.newInstance("voice"));
        dialog.setOnActionListener(calls::add);
        EditText edit = dialog.getDialog().findViewById(R.id.edt_rename);
        assertEquals("voice", edit.getText().toString());

        // Blank text fails as empty, so spaces alone don't count as a name.
        edit.setText("   ");
        assertEquals(dialog.getString(R.string.invalid_empty_filename), text(dialog, R.id.tv_error_input));
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.iv_error_input).getVisibility());
        // " voice " trims to the current name "voice" and is refused, and the save tap then
        // reports nothing.
        edit.setText(" voice ");
        assertEquals(dialog.getString(R.string.this_name_is_already_displayed), text(dialog, R.id.tv_error_input));
        tap(dialog, R.id.btn_save);
        assertTrue(calls.isEmpty());

        edit.setText(" robot ");
        assertEquals(View.GONE, dialog.getDialog().findViewById(R.id.tv_error_input).getVisibility());
        // An error set from outside blocks saving until the text changes again.
        dialog.showError("Taken");
        assertEquals("Taken", text(dialog, R.id.tv_error_input));
        tap(dialog, R.id.btn_save);
        assertTrue(calls.isEmpty());
        edit.setText(" robot 2 ");
        tap(dialog, R.id.btn_save);
        // Saving reports the trimmed name, without the outer spaces.
        assertEquals(List.of("robot 2"), calls);

        tap(dialog, R.id.btn_cancel);
        assertFalse(isShowing(dialog));
    }

    @Test
    public void confirmRecordReportsSaveAndCancel() {
        DialogConfirmRecord.OnActionListener listener = new DialogConfirmRecord.OnActionListener() {
            @Override
            public void onSave() {
                calls.add("save");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        DialogConfirmRecord dialog = show(DialogConfirmRecord.newInstance("Save recording?", "It is 5 s long", listener));
        assertEquals("Save recording?", text(dialog, R.id.tv_title));
        assertEquals("It is 5 s long", text(dialog, R.id.tv_message));
        // Each button closes the dialog, and the order of entries in calls shows which listener
        // method each one called.
        tap(dialog, R.id.btn_save);
        assertFalse(isShowing(dialog));
        dialog = show(DialogConfirmRecord.newInstance("Save recording?", "It is 5 s long", listener));
        tap(dialog, R.id.btn_cancel);
        assertFalse(isShowing(dialog));
        assertEquals(List.of("save", "cancel"), calls);
    }

    @Test
    public void selectSortMarksTheStateAndReportsAChoiceThenCollapses() {
        DialogSelectSort.OnSelectListener listener = new DialogSelectSort.OnSelectListener() {
            public void onSelectNameAsc() {
                calls.add("name asc");
            }

            public void onSelectNameDsc() {
                calls.add("name desc");
            }

            public void onSelectDateAsc() {
                calls.add("date asc");
            }

            public void onSelectDateDsc() {
                calls.add("date desc");
            }
        };
        int[] rows = {R.id.view_name_asc, R.id.view_name_desc, R.id.view_date_asc, R.id.view_date_desc};
        int[] marks = {R.id.cbx_name_asc, R.id.cbx_name_desc, R.id.cbx_date_asc, R.id.cbx_date_desc};
        // States 1 to 4 select the marks in the order of rows, so state 3 selects cbx_date_asc
        // only.
        for (int state = 1; state <= 4; state++) {
            DialogSelectSort dialog = show(DialogSelectSort.newInstance(state, listener));
            idle(500);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == state - 1, dialog.getDialog().findViewById(marks[i]).isSelected());
            }
            dialog.getDialog().findViewById(rows[state - 1]).performClick();
            // A choice closes the dialog only once the main looper runs, not within the click
            // itself.
            assertTrue(isShowing(dialog));
            idle(0);
            assertFalse(isShowing(dialog));
        }
        assertEquals(List.of("name asc", "name desc", "date asc", "date desc"), calls);

        DialogSelectSort dialog = show(DialogSelectSort.newInstance(1, listener));
        // A tap on the wrapper closes the dialog within 500 ms.
        tap(dialog, R.id.view_wrapper);
        idle(500);
        assertFalse(isShowing(dialog));
    }

    @Test
    public void shareWithListsTheAppsAndSharesThroughTheTappedOne() {
        Intent share = new Intent(Intent.ACTION_SEND).setClassName("com.example.chat", "com.example.chat.Share");
        // Icons may be null, and the list is copied so the dialog gets a mutable one.
        List<AppShareInfo> apps = new ArrayList<>(List.of(new AppShareInfo("Mail", null, new Intent(Intent.ACTION_SEND)),
                new AppShareInfo("Chat", null, share)));
        DialogShareWith dialog = new DialogShareWith();
        dialog.setListAppShareInfo(apps);
        show(dialog);
        RecyclerView list = dialog.getDialog().findViewById(R.id.recyclerview_list_app);
        // Both rows are laid out, and their order follows the list.
        assertEquals(2, list.getChildCount());
        assertEquals("Chat", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        list.getChildAt(1).performClick();
        // The exact intent object of the tapped row is started from the host activity.
        assertSame(share, shadowOf(host.get()).getNextStartedActivity());

        tap(dialog, R.id.tv_cancel);
        assertFalse(isShowing(dialog));
        // A dialog with no apps set can still be shown and closed by a touch on the dimmer.
        dialog = show(new DialogShareWith());
        touch(dialog, R.id.layout_dimmer);
        assertFalse(isShowing(dialog));
    }
}
