/*
 * Start screen that inflates activity_home; a tap on its start button opens TipListActivity, and
 * this screen is not finished, so Back returns to it.
 */
package com.solrezo.Scho;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen opened by Splash; its button opens the tips list.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.btnStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, TipListActivity.class));
            }
        });
    }
}
