/*
 * Shows four question cards under a fixed title, each card bound to its own listener that receives
 * this activity. A back image and the back key both close the screen.
 */
package com.telnora.users;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class QuestionActivity extends AppCompatActivity {
    private TextView titleText;

    private CardView cardOne;

    private CardView cardTwo;

    private CardView cardThree;

    private CardView cardFour;

    private ImageView backButton;



    /**
     * Opens a new AnswerDialog with the given text each time; package-private so classes in this
     * package can call it.
     */
    void showInfoDialog(String answer){
        AnswerDialog dialog = new AnswerDialog(this,answer);
        dialog.show();
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before the findViewById lookups, which search this layout and would otherwise
        // return null.
        setContentView(R.layout.activity_question);
        cardOne = findViewById(R.id.cardQuestion1);
        cardTwo = findViewById(R.id.cardQuestion2);
        cardThree = findViewById(R.id.cardQuestion3);
        cardFour = findViewById(R.id.cardQuestion4);
        titleText = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.imgBack);
        titleText.setText("Services de la mairie");
        backButton.setOnClickListener(new QuestionCloseListener(this));
        cardOne.setOnClickListener(new PropertyTaxInfoListener(this));
        cardTwo.setOnClickListener(new BuildPermitInfoListener(this));
        cardThree.setOnClickListener(new QuestionInfoListenerOne(this));
        cardFour.setOnClickListener(new QuestionInfoListenerTwo(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
