/*
 * Holds the views of one user-content list row and fills them. bindItem sets a title, a remote
 * image, a tag line and two names read from a JSON string, then installs a click listener that
 * opens WebActivity with a page address and share text. The constructor must run before bindItem,
 * because it binds the view fields that bindItem writes to. bind(section, item) does nothing here,
 * so a subclass such as FindListAdapter's ViewHolder_item_UGC overrides it to pick its data and
 * call bindItem.
 */
package com.it.car.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.car.R;
import com.it.car.api.Constants;
import com.it.car.base.BaseViewHolder;
import com.it.car.pay.WebActivity;
import com.it.car.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;

public class BaseUgcViewHolder implements BaseViewHolder {

    @InjectView(R.id.layout)
    View layout;

    @InjectView(R.id.titleTV)
    TextView titleTV;

    @InjectView(R.id.picIV)
    ImageView picIV;

    @InjectView(R.id.tagTV)
    TextView tagTV;

    @InjectView(R.id.techNameTV)
    TextView techNameTV;

    @InjectView(R.id.enNameTV)
    TextView enNameTV;

    /**
     * ButterKnife fills the annotated fields from children of view, and fails if any of the six
     * ids is missing from the layout.
     */
    public BaseUgcViewHolder(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bind(int section, int item) {

    }

    public void bindItem(String url, final String shareTitle, final String shareContent, String mainTitle, String mainDetail, String[] subTitle, String view2, final String json) {
        titleTV.setText(mainTitle);
        // mainDetail is a path on Constants.RES_HOST, loaded asynchronously into picIV with the
        // sampled loading options.
        ImageLoader.getInstance().displayImage(Constants.RES_HOST + mainDetail, picIV, Constants.LOADING_IMAGE_SAMPLED_OPTIONS);
        String string = "";
        // Joins subTitle with " | " between entries, so {"a","b","c"} gives "a | b | c". An empty
        // array leaves the tag empty.
        for (int i = 0; i < subTitle.length; i++) {
            string = string + subTitle[i];
            if (i != subTitle.length - 1) {
                string = string + " | ";
            }
        }
        tagTV.setText(string);
        String comName = "";
        String techName = "";
        // Malformed json only prints a stack trace, and both names stay empty.
        try {
            JSONObject json2 = new JSONObject(json);
            techName = json2.optString("techName");
            comName = json2.optString("comName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A blank value or the literal text "null" is shown as empty text.
        techNameTV.setText(StringUtils.isBlank(techName) || techName.equals("null") ? "" : techName);
        enNameTV.setText(StringUtils.isBlank(comName) || comName.equals("null") ? "" : comName);
        // Copies url into a final local so the anonymous listener can capture it.
        final String url2 = url;
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // json is parsed again on each click; if parsing fails the trace is printed and no
                // activity starts.
                try {
                    JSONObject js = new JSONObject(json);
                    String orderId = js.optString("orderId");
                    Intent it = new Intent(layout.getContext(), WebActivity.class);
                    it.putExtra("orderId", orderId);
                    it.putExtra("fromWhich", 3);
                    // The page address is Constants.UGC_SHOW_URL followed by the url argument, and
                    // fromWhich is fixed at 3 for this row kind.
                    it.putExtra("url", Constants.UGC_SHOW_URL + url2);
                    it.putExtra("shareTittle", shareTitle);
                    it.putExtra("shareContent", shareContent);
                    layout.getContext().startActivity(it);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
