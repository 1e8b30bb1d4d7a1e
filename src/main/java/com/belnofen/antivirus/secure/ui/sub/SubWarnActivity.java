package com.belnofen.antivirus.secure.ui.sub;

import android.os.Bundle;

import com.belnofen.antivirus.secure.R;
import com.belnofen.antivirus.secure.ui.OABaseActivity;

/** The funnel's warning screen; HomeClickAction brings it back to the front. */
public final class SubWarnActivity extends OABaseActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sub_warn);
    }
}
