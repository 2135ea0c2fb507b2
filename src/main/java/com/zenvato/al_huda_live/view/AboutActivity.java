package com.zenvato.al_huda_live.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.zenvato.al_huda_live.common.CommonUtils;
import com.zenvato.alhudalive.R;

/**
 * Shows the app's name, version and help address. It is not in the injector map, so it takes no
 * injection; the toolbar's up arrow returns to the parent named in the manifest.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(getString(R.string.option_about));

        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextView name = findViewById(R.id.about_name);
        name.setTypeface(CommonUtils.getCaviarBoldTypeface(this));

        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        TextView versionView = findViewById(R.id.about_version);
        versionView.setText(String.format("Version %s", version));
    }
}
