/*
 * Presents a third town hall's list of ten question cards from activity_marieserviceportauprince,
 * binding each card to a dedicated listener built with this activity and setting a fixed title.
 * The back image gets PortCloseClickListener, and the system back key calls finish.
 */
package com.telnora.users;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

public class MarieServicePort extends AppCompatActivity {
    private TextView titleText;


    private ImageView backButton;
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



    /**
     * Each call constructs a new AnswerDialog around the answer text and shows it at once; no
     * reference is kept, so the dialog is not reused.
     */
    void showInfoDialog(String answer){
        AnswerDialog dialog = new AnswerDialog(this,answer);
        dialog.show();
    }
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set before the lookups: findViewById searches the current content view, so calling it
        // earlier yields null views.
        setContentView(R.layout.activity_marieserviceportauprince);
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
        titleText.setText("Sèvis Meri Pòtoprens");
        backButton.setOnClickListener(new PortCloseClickListener(this));

        // Every card listener receives this activity, the same object whose showInfoDialog is
        // package-visible; cards map in number order to the listeners below.
        question1Card.setOnClickListener(new UnavailableServiceClickListener(this));
        question2Card.setOnClickListener(new ConstructionPermitServiceClickListener(this));
        question3Card.setOnClickListener(new PublicPropertyServiceClickListener(this));
        question4Card.setOnClickListener(new AdvertisingServiceClickListener2(this));
        question5Card.setOnClickListener(new SecurityServiceClickListener(this));
        question6Card.setOnClickListener(new EducationServiceClickListener2(this));
        question7Card.setOnClickListener(new FiscalServiceClickListener(this));
        question8Card.setOnClickListener(new SocialServiceClickListener(this));
        question9Card.setOnClickListener(new DisasterServiceClickListener(this));
        question10Card.setOnClickListener(new EmergencyServiceClickListener(this));

    }

    @Override
    public void onBackPressed() {
        // The back key closes the screen with finish rather than relying on the superclass
        // behaviour.
        finish();
    }
}
