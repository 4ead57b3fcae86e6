/*
 * Reads the "pos" int extra, which is 0 when absent, and fills the title and details views from
 * that entry of the shared ConstantData.guidData array.
 */
package com.solrezo.Scho;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the title and details of the tip at the "pos" extra of ConstantData.guidData.
 */
public class GuideDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_details);
        int pos = getIntent().getIntExtra("pos", 0);
        try {
            // A pos past the array's end, or an entry without "title" or "details", throws
            // JSONException; the screen then stays open and keeps whatever text the layout or the
            // earlier setText gave it.
            JSONObject obj = ConstantData.guidData.getJSONObject(pos);
            ((TextView) findViewById(R.id.tvTitle)).setText(obj.getString("title"));
            ((TextView) findViewById(R.id.tvDetails)).setText(obj.getString("details"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
