/*
 * Draws a self-rendered native ad: it inflates the native_ad_item layout and fills that layout's
 * title, description and call-to-action text views from the ad's data.
 */
package b;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.windmill.sdk.natives.WMNativeAdData;
import com.windmill.sdk.natives.WMNativeAdRender;

import org.cocos2dx.javascript.R;

// 自渲染原生广告的渲染器
public class a_2 implements WMNativeAdRender {

    /**
     * adPatternType is ignored, so image and video ads get the same layout. No parent is passed to
     * inflate, so the caller must add the view itself, as connectAdToView does with its container.
     */
    @Override
    public View createView(Context context, int adPatternType) {
        return LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
    }

    /**
     * The view must come from createView. If one of the three ids is missing, findViewById gives
     * null and setText throws.
     */
    @Override
    public void renderAdView(View view, WMNativeAdData adData) {
        ((TextView) view.findViewById(R.id.native_ad_title)).setText(adData.getTitle());
        ((TextView) view.findViewById(R.id.native_ad_desc)).setText(adData.getDesc());
        ((TextView) view.findViewById(R.id.native_ad_cta)).setText(adData.getCTAText());
    }
}
