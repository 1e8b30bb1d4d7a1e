/*
 * RecyclerView adapter showing RiskItem rows, each with an icon, title, description, colored level
 * text and clean button. onCreateViewHolder inflates the row layout and wraps its five required
 * child views in a binding. onBindViewHolder fills them for one item, loading the icon through the
 * image loader or falling back to a built-in document icon. A clean-button click sets selectedItem
 * and forwards the item to itemClickListener through ResultClickListener.
 */
package app.ui.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import imageloader.IconLoader;
import imageloader.IconRequest;
import imageloader.IconRequestManager;
import com.belnofen.antivirus.secure.R;

import downsample.CenterCropTransform;
import downsample.CenterInsideTransform;
import downsample.DownsampleModes;
import downsample.FitCenterTransform;

import bindings.ResultRiskItemBinding;

import functions.UnaryCallback;

import imagetargets.ImageTarget;

import imageutil.ThreadAssertions;

import helpers.KotlinIntrinsics;

import preconditions.Checks;

import requestoptions.BaseImageOptions;

import java.util.ArrayList;

public final class ResultRiskAdapter extends RecyclerView.Adapter {
    /**
     * Optional; while null, a clean-button click only updates selectedItem.
     */
    public UnaryCallback itemClickListener;
    /**
     * Item whose clean button was pressed last; null until the first click.
     */
    public RiskItem selectedItem;
    public final Context context;
    /**
     * Backing list for getItemCount and onBindViewHolder; after it is changed or replaced the
     * RecyclerView must be notified, since nothing here does so.
     */
    public ArrayList items;

    public ResultRiskAdapter(Context context) {
        KotlinIntrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResultRiskViewHolder riskHolder = (ResultRiskViewHolder)holder;
        KotlinIntrinsics.checkNotNullParameter(riskHolder, "holder");
        Object obj = this.items.get(position);
        KotlinIntrinsics.checkNotNullExpressionValue(obj, "list[position]");
        RiskItem riskitem = (RiskItem)obj;
        String icon = riskitem.icon;
        // No icon path means the item shows the default document icon
        boolean flag = icon == null || icon.length() == 0;
        ResultRiskItemBinding itemBinding = riskHolder.binding;
        if(flag) {
            ImageView v = itemBinding.icon;
            KotlinIntrinsics.checkNotNullExpressionValue(v, "binding.oaResultRiskItemIcon");
            // Padding is set on both branches because rows are recycled: a row that showed the
            // padded default icon must return to 0 padding when it next shows a loaded icon, and
            // the reverse.
            v.setPadding(5, 5, 5, 5);
            itemBinding.icon.setImageResource(R.drawable.oa_icon_documents);
        } else {
            ImageView v = itemBinding.icon;
            KotlinIntrinsics.checkNotNullExpressionValue(v, "binding.oaResultRiskItemIcon");
            v.setPadding(0, 0, 0, 0);
            IconRequestManager reqmgr = IconLoader.with(riskHolder.itemView.getContext());
            IconRequest reqbuilder = new IconRequest(reqmgr.loader, reqmgr, Drawable.class, reqmgr.context).load(icon);
            ImageView imageview = itemBinding.icon;
            ThreadAssertions.assertMainThread();
            Checks.checkNotNull(imageview);
            BaseImageOptions opt2;
            // Pick a scaling transformation that matches the view's scale type
            if(!BaseImageOptions.isSet(reqbuilder.fields, BaseImageOptions.TRANSFORMATION) && reqbuilder.isTransformationAllowed && imageview.getScaleType() != null) {
                switch(imageview.getScaleType()) {
                // FIT_XY reuses the center-inside transform, FIT_START and FIT_END share
                // fit-center, and every listed case except CENTER_CROP sets scaleOnly; CENTER,
                // MATRIX and other scale types keep the request as built.
                case CENTER_CROP:
                    opt2 = reqbuilder.clone().optionalTransform(DownsampleModes.forCenterCrop, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    opt2 = reqbuilder.clone().optionalTransform(DownsampleModes.forCenterInside, new CenterInsideTransform());
                    opt2.scaleOnly = true;
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    opt2 = reqbuilder.clone().optionalTransform(DownsampleModes.forFitCenter, new FitCenterTransform());
                    opt2.scaleOnly = true;
                    break;
                case FIT_XY:
                    opt2 = reqbuilder.clone().optionalTransform(DownsampleModes.forCenterInside, new CenterInsideTransform());
                    opt2.scaleOnly = true;
                    break;
                default:
                    opt2 = reqbuilder;
                    break;
                }
            } else
                opt2 = reqbuilder;
            Class cls = reqbuilder.transcodeClass;
            ImageTarget viewtarget;

            // The target kind follows the transcode class: 0 for Bitmap, 1 for Drawable or a
            // subclass. The request was built with Drawable.class, so the Drawable branch is
            // reached here; any other class throws.
            if(Bitmap.class.equals(cls))
                viewtarget = new ImageTarget(imageview, 0);
            else if(Drawable.class.isAssignableFrom(cls))
                viewtarget = new ImageTarget(imageview, 1);
            else
                throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");

            // Starts the load into the ImageView with opt2, which is either the request itself or
            // its transformed clone.
            reqbuilder.into(viewtarget, opt2);
        }

        itemBinding.title.setText(riskitem.title);
        itemBinding.des.setText(riskitem.des);
        itemBinding.level.setText(riskitem.levelStr);
        itemBinding.level.setTextColor(riskitem.levelColor);
        // A fresh listener on each bind ties the recycled row's clean button to the item now
        // shown, not an earlier one.
        itemBinding.clean.setOnClickListener(new ResultClickListener(this, 1, riskitem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        KotlinIntrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_result_risk_item, parent, false);
        // i always holds the last ID looked up, so the exception below names the first missing
        // view. Example: with the description view absent, i is oa_result_risk_item_des when the
        // chain falls through.
        int i = R.id.oa_result_risk_item_clean;
        TextView findViewById = (TextView)ViewBindings.findChildViewById(inflate, i);
        if(findViewById != null) {
            i = R.id.oa_result_risk_item_des;
            TextView findViewById2 = (TextView)ViewBindings.findChildViewById(inflate, i);
            if(findViewById2 != null) {
                i = R.id.oa_result_risk_item_icon;
                ImageView findViewById3 = (ImageView)ViewBindings.findChildViewById(inflate, i);
                if(findViewById3 != null) {
                    i = R.id.oa_result_risk_item_level;
                    TextView findViewById4 = (TextView)ViewBindings.findChildViewById(inflate, i);
                    if(findViewById4 != null) {
                        i = R.id.oa_result_risk_item_title;
                        TextView findViewById5 = (TextView)ViewBindings.findChildViewById(inflate, i);
                        if(findViewById5 != null) {
                            return new ResultRiskViewHolder(new ResultRiskItemBinding((ConstraintLayout)inflate, findViewById, findViewById2, findViewById3, findViewById4, findViewById5));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
