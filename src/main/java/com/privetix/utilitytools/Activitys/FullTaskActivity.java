/*
 * Edits a single text task inside a list loaded from PrefsStore. The list index comes in the
 * "Position" extra, and 0 or no extras means a new entry. saveTask writes the edited text back,
 * persists the whole list and leaves the screen. Speech input starts a recognizer activity, and
 * onActivityResult puts its first result into the text box. Speech output builds a TextToSpeech
 * engine, and onInit sets US English and reads the box aloud. onDestroy shuts down whichever
 * engine is current.
 */
package com.privetix.utilitytools.Activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privetix.utilitytools.Activitys.model.PinGroup;
import com.privetix.utilitytools.Activitys.database.PrefsStore;
import com.privetix.utilitytools.Baseclass.InterstitialAdManager;
import com.privetix.utilitytools.Baseclass.BaseActivity;
import com.privetix.utilitytools.R;
import com.github.clans.fab.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FullTaskActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgBack)
    LinearLayout imgBack;
    @BindView(R.id.etTask)
    EditText etTask;
    @BindView(R.id.fbSaveTask)
    FloatingActionButton fbSaveTask;
    @BindView(R.id.fbDeleteTask)
    FloatingActionButton fbDeleteTask;
    @BindView(R.id.lyFullTaskMain)
    RelativeLayout lyFullTaskMain;
    @BindView(R.id.fbSpeachtoText)
    FloatingActionButton fbSpeachtoText;
    @BindView(R.id.fbTexttoSpaech)
    FloatingActionButton fbTexttoSpaech;
    /**
     * The whole saved list is held here. saveTask changes it in place and then saves all of it.
     */
    List<PinGroup> tasks;
    /**
     * An index into tasks. 0 means "create new", not "edit the first item".
     */
    int position;

    private InterstitialAdManager adManager;
    private TextToSpeech textToSpeech;
    /**
     * Lets onActivityResult match the recognizer's reply to this request.
     */
    private int speechRequestCode = 7;

    /**
     * QUEUE_FLUSH drops any speech still queued, so each call starts afresh.
     */
    private void speakText() {
        String writtenText = etTask.getText().toString().trim();
        // Speak up
        textToSpeech.speak(writtenText, TextToSpeech.QUEUE_FLUSH, null);
    }

    private void startSpeechRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Hi speak something");
        // startActivityForResult throws this when no app on the device handles the recognize
        // intent.
        try {
            startActivityForResult(intent, speechRequestCode);
        } catch (ActivityNotFoundException e) {
            // No speech recognizer available; ignore.
        }
    }

    /**
     * For an existing index, empty text removes the item and other text replaces it. For example,
     * with three tasks, position 2 and a blank box, index 2 is removed and two tasks remain. At
     * position 0, only non-empty text is appended. The list is saved even when nothing changed.
     */
    public void saveTask() {
        if (position !=0) {
            if (etTask.getText().toString().trim().equalsIgnoreCase("")) {
                tasks.remove(position);
            } else {
                tasks.get(position).setText(etTask.getText().toString().trim());
            }

        } else {
            if (!etTask.getText().toString().trim().equalsIgnoreCase("")){
                PinGroup newTask= new PinGroup();
                newTask.setText(etTask.getText().toString().trim());
                tasks.add(newTask);
            }
        }
        PrefsStore.savePinLists(this, tasks);
        Toast.makeText(FullTaskActivity.this, "Changes Saved", Toast.LENGTH_SHORT).show();
        // Every save, including delete and back, ends by leaving the screen.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks for a cancelled recognizer, another request code or missing data first, so the
        // results are only read when they exist.
        if (requestCode == speechRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Recognizer results are ordered by confidence, so index 0 is the best match.
            etTask.setText(results.get(0));
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is requested before the activity finishes, then the slide transition runs.
        adManager.showRandomAd(this);
        super.onBackPressed();
        slideInFromLeft();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_task);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.task);
        hideKeyboard();
        tasks = PrefsStore.loadPinLists(this);
        if (getIntent().getExtras() != null) {
            // getInt returns 0 when the key is absent, which also selects the new-task path.
            position = getIntent().getExtras().getInt("Position");
            Log.i("Position", "" + position);
        } else {
            position = 0;
        }
        if (position !=0) {
            etTask.setText(tasks.get(position).getText());
        }else {
            etTask.setText("");
        }
        adManager = new InterstitialAdManager();
    }


    @Override
    protected void onDestroy() {
        // The engine exists only after text-to-speech has been tapped, so it may still be null
        // here.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            int result = textToSpeech.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            } else {
                speakText();
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }
    }

    @OnClick({R.id.fbSaveTask,R.id.fbSpeachtoText,R.id.imgBack, R.id.fbTexttoSpaech,R.id.fbDeleteTask})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Going back saves first. saveTask then calls onBackPressed itself.
            case R.id.imgBack:
                imgBack.startAnimation(blinkAnimation);
                // saveTask leaves the screen itself.
                saveTask();
                break;
            case R.id.fbSpeachtoText:
                startSpeechRecognition();
                break;
            case R.id.fbTexttoSpaech:
                // A new engine is created on every tap, the earlier one shut down, and onInit
                // speaks once it is ready.
                if (textToSpeech != null) {
                    textToSpeech.shutdown();
                }
                textToSpeech = new TextToSpeech(this, this);

                if (etTask.getText().toString().trim().equalsIgnoreCase("")) {
                    Toast.makeText(FullTaskActivity.this, "Please write something.", Toast.LENGTH_SHORT).show();
                } else {
                    speakText();
                }
                break;
            // Emptying the box before saving turns the save into a removal at an existing
            // position. At position 0 it stores nothing.
            case R.id.fbDeleteTask:
                etTask.setText("");
                saveTask();
                break;
            case R.id.fbSaveTask:
                saveTask();
                break;
        }
    }
}
