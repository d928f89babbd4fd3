/*
 * Shows ten question cards for another town hall's services, each given its own click listener
 * built with this activity, under a fixed title and a back image. The cards come from the
 * activity_marieservicepetionville layout by the ids cardQuestion1 to cardQuestion10, and the
 * system back key finishes the screen.
 */
package com.telnora.users;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class MarieServicePetion extends AppCompatActivity {
    private TextView titleText;

    private CardView question1Card;

    private CardView question2Card;
    private CardView question3Card;
    private CardView question4Card;
    private CardView question5Card;
    private CardView question6Card;

    private CardView question7Card;
    private CardView question8Card;
    private CardView question9Card;
    private CardView question10Card;

    private ImageView backButton;



    /**
     * Creates and shows a fresh AnswerDialog with the given text on each call; package-private so
     * same-package classes can use it.
     */
    void showInfoDialog(String answer){
        AnswerDialog dialog = new AnswerDialog(this,answer);
        dialog.show();
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The content view comes first because each findViewById below searches this layout; with
        // no layout set, they return null.
        setContentView(R.layout.activity_marieservicepetionville);

        question1Card = findViewById(R.id.cardQuestion1);
        question2Card = findViewById(R.id.cardQuestion2);
        question3Card = findViewById(R.id.cardQuestion3);
        question4Card = findViewById(R.id.cardQuestion4);
        question5Card = findViewById(R.id.cardQuestion5);
        question6Card = findViewById(R.id.cardQuestion6);
        question7Card = findViewById(R.id.cardQuestion7);
        question8Card = findViewById(R.id.cardQuestion8);
        question9Card = findViewById(R.id.cardQuestion9);
        question10Card = findViewById(R.id.cardQuestion10);

        titleText = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.imgBack);
        titleText.setText("Sèvis Meri Petyonvil");
        backButton.setOnClickListener(new PetitionCloseListener(this));

        // Card one to card ten are paired in order with the listeners below, so swapping two card
        // ids in the lookups swaps which listener each card runs.
        question1Card.setOnClickListener(new LegalServicesListener(this));
        question2Card.setOnClickListener(new ConstructionPermitListener(this));
        question3Card.setOnClickListener(new PropertyServiceClickListener(this));
        question4Card.setOnClickListener(new AdvertisingServiceClickListener(this));
        question5Card.setOnClickListener(new PublicOrderServiceClickListener(this));
        question6Card.setOnClickListener(new EducationServiceClickListener(this));
        question7Card.setOnClickListener(new PropertyTaxServiceClickListener(this));
        question8Card.setOnClickListener(new SocialAffairsServiceClickListener(this));
        question9Card.setOnClickListener(new CivilProtectionListener(this));
        question10Card.setOnClickListener(new EmergencyServicesListener(this));

    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly instead of passing the key to the default handling.
        finish();
    }
}
