/*
 * Drives one square delivery-option tile. The constructor sizes the tile and makes a tap dispatch
 * DELIVERY_OPTION_CLICK_EVENT with the tile's current type text. setStatus fills in the type and
 * colours the tile by outcome. The event object is shared between the tap handler and setStatus,
 * so extras written by setStatus travel with later taps.
 */
package com.prisarel.appui.product.pdp.delivery;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.prisarel.appui.mvp.view.BaseView;
import com.prisarel.appui.product.pdp.delivery.usecase.DeliveryDetailsResult;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class DeliveryOptionsView extends BaseView {

  public static final String DELIVERY_OPTION_CLICK_EVENT = "DELIVERY_OPTION_CLICK_EVENT";

  @BindView(R2.id.delivery_type)
  AppCompatTextView deliveryType;

  @BindView(R2.id.delivery_header)
  AppCompatTextView deliveryHeader;

  final CoreEvent event = new CoreEvent(DELIVERY_OPTION_CLICK_EVENT, new Bundle());

  public DeliveryOptionsView(View tileView, int width, int marginRight) {
    super(tileView);
    setWidthAndMargin(width, marginRight);

    tileView.setOnClickListener(v -> {
      String type = deliveryType.getText().toString();
      event.getmExtra().putString("EVENT_ARGUMENTS", type);
      CoreLib.getmDispatcher().dispatchEvent(event);
    });
  }

  private void setWidthAndMargin(int width, int marginRight) {
    // The cast requires the tile's parent to be a LinearLayout. Height is set equal to width,
    // which makes the tile square.
    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
    params.width = width;
    params.height = width;
    params.rightMargin = marginRight;
    view.setLayoutParams(params);
  }

  @Override
  protected int getLayout() {
    return R.layout.delivery_option_tile;
  }

  public void setStatus(boolean success, String type, String text) {
    // A failed tile is disabled, so its tap listener no longer fires.
    view.setEnabled(success);
    deliveryType.setText(type);

    // The tile background must be a GradientDrawable so its fill colour can be changed in place.
    GradientDrawable bg = (GradientDrawable) view.getBackground();

    if (success) {
      // The fill colour depends on the type, with one colour for TODAY, one for TOMORROW and one
      // for any other text. The chosen colour and text are stored in the shared event.
      int color = Color.parseColor(type.equals(DeliveryDetailsResult.TODAY) ? "#ffc001" : type.equals(DeliveryDetailsResult.TOMORROW)
        ? "#21dfcf"
        : "#fe4565");
      event.getmExtra().putInt("EVENT_ARGUMENTS", color);
      event.getmExtra().putString("TYPE", text);
      bg.setColor(color);
      deliveryHeader.setTextColor(Color.parseColor("#000000"));
      deliveryType.setTextColor(Color.parseColor("#000000"));
    } else {
      // On failure, the fill and both labels switch to fixed grey colours.
      bg.setColor(Color.parseColor("#f6f6f6"));
      deliveryHeader.setTextColor(Color.parseColor("#cccccc"));
      deliveryType.setTextColor(Color.parseColor("#cccccc"));
    }
  }
}
