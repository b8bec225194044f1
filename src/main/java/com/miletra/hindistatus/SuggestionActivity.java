/*
 * Shows a feedback form with name, email and comment fields. Tapping save trims the three inputs
 * and copies them into one reused SuggestionModel. If any field is empty, a custom toast asks for
 * all of them; otherwise a thank-you toast is shown and the form is cleared. The click handler
 * only keeps the values in the model and sends them nowhere.
 */
package com.miletra.hindistatus;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class SuggestionActivity extends AppCompatActivity {

    Toolbar  toolbar_suggestion;
    EditText txtComments, txtName,txtEmail;
    Button btnSave;
    long maxId = 0;
    SuggestionModel suggestionModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);

        toolbar_suggestion = findViewById(R.id.toolbar_suggestion);
        setSupportActionBar(toolbar_suggestion);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Suggestion/Feedback");
        }
        toolbar_suggestion.setNavigationIcon(getResources().getDrawable(R.drawable.ic_action_back));
        toolbar_suggestion.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtName = findViewById(R.id.suggesstion_name);
        txtComments = findViewById(R.id.suggestion_comments);
        btnSave = findViewById(R.id.suggesstion_SaveButton);
        txtEmail= findViewById(R.id.suggesstion_email);
        // A single model is reused across taps, and each save overwrites all three fields.
        suggestionModel = new SuggestionModel();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The values are trimmed first, so a field with only spaces counts as empty in the
                // check below.
                String txtname = txtName.getText().toString().trim();
                String txtcom = txtComments.getText().toString().trim();
                String txtemail= txtEmail.getText().toString().trim();

                suggestionModel.setName(txtname);
                suggestionModel.setSuggestion(txtcom);
                suggestionModel.setEmail(txtemail);
                // TextUtils.isEmpty is true for null or zero length, so any blank field selects
                // the prompt instead of the thank-you.
                if (TextUtils.isEmpty(suggestionModel.getName()) || TextUtils.isEmpty(suggestionModel.getEmail()) || TextUtils.isEmpty(suggestionModel.getSuggestion())) {
                    showToast("Please Enter Name,Email and Feedback");
                }
                else {
                    showToast("Thank you for your Suggestion/Feedback");
                    // The fields are cleared only after a successful check, so the text stays for
                    // correction when the check fails.
                    txtName.setText("");
                    txtComments.setText("");
                    txtEmail.setText("");
                }
            }
        });

    }
    // Custom Toast coded
    public void showToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        // This builds the same custom toast as StatusListActivity.showToast, using toast_layout
        // with the message set in toast_text.
        View layout = inflater.inflate(R.layout.toast_layout,findViewById(R.id.toast_root));
        // set a message in toast layout
        TextView text = layout.findViewById(R.id.toast_text);
        text.setText(message);
        // create object of toast
        Toast toast = new Toast(getApplicationContext());
        // on below line we are setting duration for our toast.
        toast.setDuration(Toast.LENGTH_LONG);
        // on below line we are setting view for our toast.
        toast.setView(layout);
        // at last we are displaying our toast.
        toast.show();
    }

}
