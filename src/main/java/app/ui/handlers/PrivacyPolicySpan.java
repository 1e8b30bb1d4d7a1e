/*
 * Clickable link to one fixed document, drawn in white.
 */
package app.ui.handlers;

import android.text.TextPaint;
import android.text.style.URLSpan;

import helpers.KotlinIntrinsics;

public final class PrivacyPolicySpan extends URLSpan {
    public PrivacyPolicySpan() {
        super("https://docs.google.com/document/d/exampleDocumentOne/edit?usp=sharing");
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        KotlinIntrinsics.checkNotNullParameter(ds, "ds");
        super.updateDrawState(ds);
        // Runs after super so the link color super applied is overwritten; -1 has every ARGB bit
        // set, giving opaque white, while super's underline stays.
        ds.setColor(-1);
    }
}
