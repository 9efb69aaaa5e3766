/*
 * Tests the task grid (TaskListActivity) and its editor (FullTaskActivity) the way a user moves
 * between them. Each grid() call builds a new activity, so a task seen there must come from
 * storage that outlives the activity. open() clicks a view inside a tile and builds the editor
 * from the intent the grid started. write() types text, taps a button and expects the editor to
 * finish. Position 0 of the grid is always the add tile with the plus icon, and saved tasks follow
 * from position 1. The last two tests cover dictation into the field and reading the field aloud.
 */
package com.privetix.utilitytools.Activitys;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.privetix.utilitytools.R;

import com.privetix.utilitytools.ScreenTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskListActivityTest {

    @Before
    public void setUp() {
        ScreenTests.reset();
    }

    /**
     * A fresh activity each time, so its contents are reloaded rather than kept from an earlier
     * instance.
     */
    private TaskListActivity grid() {
        return Robolectric.buildActivity(TaskListActivity.class).setup().get();
    }

    /** The tile at a position of the grid, as its adapter draws it. */
    private View tile(TaskListActivity list, int position) {
        GridView gv = list.findViewById(R.id.gvTaskList);
        // A null convertView makes the adapter inflate a new tile, so the check does not depend on
        // the GridView having laid out its children.
        return gv.getAdapter().getView(position, null, gv);
    }

    private String titleAt(TaskListActivity list, int position) {
        return ((TextView) tile(list, position).findViewById(R.id.tvList)).getText().toString();
    }

    private int count(TaskListActivity list) {
        return ((GridView) list.findViewById(R.id.gvTaskList)).getAdapter().getCount();
    }

    /** Clicks a view of a tile and opens the editor the grid asks for. */
    private FullTaskActivity open(TaskListActivity list, int position, int viewId) {
        tile(list, position).findViewById(viewId).performClick();
        // Robolectric only records started activities, so the recorded intent is replayed into a
        // real editor. This also checks that it targets FullTaskActivity.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(FullTaskActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FullTaskActivity.class, started).setup().get();
    }

    /** Taps a button of the editor; ButterKnife takes the next tap once the main looper runs. */
    private void tap(FullTaskActivity editor, int buttonId) {
        editor.findViewById(buttonId).performClick();
        idleMainLooper();
    }

    private void write(FullTaskActivity editor, String text, int buttonId) {
        ((EditText) editor.findViewById(R.id.etTask)).setText(text);
        tap(editor, buttonId);
        // Both the save and the header back button must close the editor; the other tests rely on
        // this.
        assertTrue(editor.isFinishing());
    }

    private void addTask(String text) {
        write(open(grid(), 0, R.id.ivPlus), text, R.id.fbSaveTask);
    }

    @Test
    public void taskWrittenInEditorShowsInGridAndSurvivesRestart() {
        ActivityController<TaskListActivity> controller = Robolectric.buildActivity(TaskListActivity.class).setup();
        TaskListActivity list = controller.get();
        // An empty list still shows one tile, the add tile, and nothing is launched before a
        // click.
        assertEquals(1, count(list));
        assertEquals(View.VISIBLE, tile(list, 0).findViewById(R.id.ivPlus).getVisibility());
        assertNull(shadowOf(list).peekNextStartedActivity());

        FullTaskActivity editor = open(list, 0, R.id.ivPlus);
        // Opened from the plus icon, the editor starts with an empty field.
        assertEquals("", ((EditText) editor.findViewById(R.id.etTask)).getText().toString());
        write(editor, "buy milk", R.id.fbSaveTask);

        // Pausing and resuming the same grid must reload it: the count goes from 1 to 2.
        controller.pause().resume();
        assertEquals(2, count(list));
        assertEquals("buy milk", titleAt(list, 1));
        // Task tiles hide the plus icon that only the add tile shows.
        assertEquals(View.GONE, tile(list, 1).findViewById(R.id.ivPlus).getVisibility());

        TaskListActivity again = grid();
        assertEquals(2, count(again));
        assertEquals("buy milk", titleAt(again, 1));
    }

    @Test
    public void headerBackSavesAndLeavesOnce() {
        // Leaving through the header back button also saves the text.
        write(open(grid(), 0, R.id.ivPlus), "buy milk", R.id.imgBack);
        // Leaving offers the ad once.
        assertEquals(1, ShadowLog.getLogsForTag("RendomNumGForAd").size());
        assertEquals("buy milk", titleAt(grid(), 1));
    }

    @Test
    public void tappingTaskEditsAndSavingReplacesItsText() {
        addTask("buy milk");
        // Tapping a task's text opens the editor filled with that task.
        FullTaskActivity editor = open(grid(), 1, R.id.tvList);
        assertEquals("buy milk", ((EditText) editor.findViewById(R.id.etTask)).getText().toString());
        write(editor, "buy bread", R.id.fbSaveTask);

        TaskListActivity list = grid();
        assertEquals(2, count(list));
        assertEquals("buy bread", titleAt(list, 1));
    }

    @Test
    public void blankTextAndDeleteButtonRemoveTheTaskOpened() {
        addTask("first");
        addTask("second");
        addTask("third");
        // Positions are add tile, first, second, third, so position 2 is "second". Saving only
        // spaces removes it, leaving a count of 3 and "third" at position 2.
        write(open(grid(), 2, R.id.tvList), "  ", R.id.fbSaveTask);
        TaskListActivity list = grid();
        assertEquals(3, count(list));
        assertEquals("third", titleAt(list, 2));

        // Position 1 is now "first"; the delete button removes it, leaving the add tile and
        // "third".
        FullTaskActivity editor = open(list, 1, R.id.tvList);
        tap(editor, R.id.fbDeleteTask);
        list = grid();
        assertEquals(2, count(list));
        assertEquals("third", titleAt(list, 1));

        // Blank text or delete in a new editor adds nothing.
        write(open(list, 0, R.id.ivPlus), "", R.id.fbSaveTask);
        // Delete in an editor opened from the add tile leaves the count at 2.
        tap(open(grid(), 0, R.id.ivPlus), R.id.fbDeleteTask);
        assertEquals(2, count(grid()));
    }

    @Test
    public void dictationResultFillsTheField() {
        // Built without an intent, so the editor acts as a new task.
        FullTaskActivity editor = Robolectric.buildActivity(FullTaskActivity.class).setup().get();
        tap(editor, R.id.fbSpeachtoText);
        // The speech request is started for a result, so it is read from the for-result queue
        // rather than the plain one.
        Intent asked = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.getAction());

        Intent answer = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("call mom", "call tom")));
        // Of the two recognised phrases, only the first is expected in the field, and the editor
        // stays open.
        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, answer);
        assertEquals("call mom", ((EditText) editor.findViewById(R.id.etTask)).getText().toString());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void speakButtonReadsTheTextOnceTheEngineIsReady() {
        FullTaskActivity editor = Robolectric.buildActivity(FullTaskActivity.class).setup().get();
        ((EditText) editor.findViewById(R.id.etTask)).setText("water the plants");
        tap(editor, R.id.fbTexttoSpaech);

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Clears anything spoken before the engine was ready, so the check below only passes if
        // speech happens in onInit.
        tts.clearLastSpokenText();
        // Reports US English as available so the engine can switch to it during init.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        // Init is driven by hand with SUCCESS; the shadow engine never calls its listener by
        // itself.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("water the plants", tts.getLastSpokenText());
        assertEquals(Locale.US, tts.getCurrentLanguage());
    }
}
