/*
 * Shows one country's calling code, flag emoji and optional name, colored for dark or light
 * styling. On a click it broadcasts the country currently shown, so a listener can act on the
 * selection.
 */
package com.prisarel.appui.i18n.views;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.prisarel.appui.R2;
import com.prisarel.appui.i18n.Utils;
import com.prisarel.appui.i18n.country.CountryCodeEvent;
import com.prisarel.appui.mvp.view.BaseModelView;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.i18n.geo.CountryCode;

import javax.annotation.Nullable;

public class CountryCodeView extends BaseModelView<CountryCode> {

    @BindView(R2.id.text_country_code)
    AppCompatTextView textCountryCode;


    @Nullable
    @BindView(R2.id.text_country_name)
    AppCompatTextView textCountryName;

    @BindView(R2.id.ic_country_flag)
    AppCompatTextView iconCountryFlag;

    public CountryCodeView(View view) {
        super(view);
        CountryCodeEvent event = new CountryCodeEvent();
        // The single event object is reused for every click; its country is filled in at click
        // time, so it carries whatever update last set, not the country at construction.
        view.setOnClickListener(v -> {
            event.setCountryCode(data);
            CoreLib.getmDispatcher().dispatchEvent(event);
        });

    }

    @Override
    protected int getLayout() {
        return 0;
    }

    public CountryCodeView() {
        super();
    }

    @Override
    public void update(CountryCode data) {
        this.data = data;

        textCountryCode.setText(data.getCallingCode());

        // The name view is optional and may be absent from the layout; when present, its color
        // follows the same dark/light rule as the calling code.
        if (textCountryName != null) {
            textCountryName.setText(data.getGeoDisplayName());
            if (data.isDark()) textCountryName.setTextColor(0xFFAFACB0);
            else textCountryName.setTextColor(Color.BLACK);
        }
        // The flag emoji is derived from the geo code once and stored on the model, so later
        // updates with the same object reuse it.
        if (data.getCountryEmoji() == null) {
            data.setCountryEmoji(Utils.getCountryCodeEmoji(data.getGeoCode()));
        }
        iconCountryFlag.setText(data.getCountryEmoji());

        if (data.isDark()) textCountryCode.setTextColor(0xFFAFACB0);
        else textCountryCode.setTextColor(Color.BLACK);
    }
}
