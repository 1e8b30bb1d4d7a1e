/*
 * Builds the launch screen. It binds six required views, wires the continue button to an
 * AdClickListener with code 3, and renders the privacy sentence with a clickable span at its end.
 * The agree checkbox starts from the stored OAKeyAgreePrivacyPolicy preference, which is false if
 * absent. The agree-policy row is hidden while the box is checked and shown otherwise.
 */
package com.belnofen.antivirus.secure.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.belnofen.antivirus.secure.R;

import app.ui.handlers.PrivacyPolicySpan;

import bindings.LaunchBinding;

import listeners.AdClickListener;

import app.common.AppUtils;

@SuppressLint("CustomSplashScreen")
public final class OALaunchActivity extends OABaseActivity {
    public static final int initialState = 0;

    public LaunchBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_launch, null, false);
        // id always holds the view looked up last, so the exception below names the first required
        // view that is missing.
        int id = R.id.oa_launch_agree;
        CheckBox agreeBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (agreeBox != null) {
            id = R.id.oa_launch_agree_policy;
            LinearLayout agreePolicy = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (agreePolicy != null) {
                id = R.id.oa_launch_continue;
                ConstraintLayout continueButton = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (continueButton != null) {
                    id = R.id.oa_launch_icon;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (icon != null) {
                        id = R.id.oa_launch_policy;
                        TextView policy = (TextView) ViewBindings.findChildViewById(view, id);
                        if (policy != null) {
                            id = R.id.oa_launch_title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                binding = new LaunchBinding((ConstraintLayout) view, agreeBox, agreePolicy, continueButton,
                                        icon, policy, title);
                                setContentView(binding.root);

                                // Code 3 selects this screen's behavior in the shared listener;
                                // OAScanActivity passes 4.
                                binding.continueButton.setOnClickListener(new AdClickListener(this, 3));

                                binding.policy.setText(toPrivacyText(this));
                                // The clickable span reacts to taps only with LinkMovementMethod
                                // set; without it the text draws but clicks are ignored.
                                binding.policy.setMovementMethod(LinkMovementMethod.getInstance());

                                // The checkbox and the row's visibility are set once here, from
                                // the stored preference.
                                boolean confirmed = AppUtils.getPrefs(this).getBoolean("OAKeyAgreePrivacyPolicy", false);
                                this.binding.agree.setChecked(confirmed);
                                // INVISIBLE keeps the row's space, so the layout does not shift
                                // when it hides.
                                this.binding.agreePolicy.setVisibility(
                                        this.binding.agree.isChecked() ? View.INVISIBLE : View.VISIBLE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    private SpannableString toPrivacyText(@NonNull Context context) {
        SpannableString spannableString = new SpannableString(context.getString(R.string.oa_launch_agree_policy));
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan();
        spannableString.setSpan(privacyPolicySpan, spannableString.length() - context.getString(R.string.oa_launch_policy).length(), spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
