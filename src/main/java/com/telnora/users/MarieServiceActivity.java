/*
 * Shows a fixed list of seven question cards for one town hall, each wired to its own click
 * listener that receives this activity. A back image and the system back key both end the screen.
 */
package com.telnora.users;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class MarieServiceActivity extends AppCompatActivity {
    private TextView titleText;

    private CardView question1Card;

    private CardView question2Card;

    private CardView question3Card;

    private CardView question4Card;

    private CardView question5Card;

    private CardView question6Card;

    private CardView question7Card;

    private ImageView backButton;



    /**
     * Builds a new AnswerDialog on each call, so each answer opens in its own dialog; the method
     * is package-private so classes in this package can reach it.
     */
    void showInfoDialog(String answer){
        AnswerDialog dialog = new AnswerDialog(this,answer);
        dialog.show();
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before any findViewById call, or every lookup below returns null
        // and the setters that follow throw.
        setContentView(R.layout.activity_marieservice);
        question1Card = findViewById(R.id.cardQuestion1);
        question2Card = findViewById(R.id.cardQuestion2);
        question3Card = findViewById(R.id.cardQuestion3);
        question4Card = findViewById(R.id.cardQuestion4);
        question5Card = findViewById(R.id.cardQuestion5);
        question6Card = findViewById(R.id.cardQuestion6);
        question7Card = findViewById(R.id.cardQuestion7);
        titleText = findViewById(R.id.txtTitle);
        backButton = findViewById(R.id.imgBack);
        titleText.setText("Sèvis Meri Dèlma");
        // BackClickListener calls finish, so the back image ends this screen just as onBackPressed
        // does.
        backButton.setOnClickListener(new BackClickListener(this));
        question1Card.setOnClickListener(new PropertyTaxListener(this));
        question2Card.setOnClickListener(new BuildingPermitListener(this));
        question3Card.setOnClickListener(new AdvertisingPermitListener(this));
        question4Card.setOnClickListener(new VehicleTowingListener(this));
        question5Card.setOnClickListener(new BurialListener(this));
        question6Card.setOnClickListener(new PublicEventPermitListener(this));
        question7Card.setOnClickListener(new HallRentalListener(this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
