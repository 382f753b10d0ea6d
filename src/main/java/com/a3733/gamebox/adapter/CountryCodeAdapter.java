/*
 * Lists each country's Chinese name beside its dialling code. A tap forwards the country to
 * CountryCodeActivity.chooseCountry when that activity hosts the list. There is no footer row.
 */
package com.a3733.gamebox.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import cn.melsavio.libraries.base.HMBaseAdapter;
import cn.melsavio.libraries.base.HMBaseViewHolder;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanCountry;
import com.a3733.gamebox.ui.account.CountryCodeActivity;

/**
 * Countries and regions with their dialling codes; a tap picks one for the country screen.
 */
public class CountryCodeAdapter extends HMBaseAdapter<BeanCountry> {

    public CountryCodeAdapter(Activity activity) {
        super(activity);
        setEnableFooter(false);
    }

    @Override
    public HMBaseViewHolder onCreate(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(parent, R.layout.item_country_code));
    }

    public class ViewHolder extends HMBaseViewHolder {

        @BindView(R.id.tvCountry)
        TextView tvCountry;
        @BindView(R.id.tvCode)
        TextView tvCode;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBind(int position) {
            BeanCountry item = getItem(position);
            tvCountry.setText(item.getZhCountry());
            // The code gets a plus sign in front, so a code of 44 shows as "+44".
            tvCode.setText("+" + item.getCountryCode());
            itemView.setOnClickListener(v -> {
                // In any other host activity the tap does nothing, since the pick only reaches
                // CountryCodeActivity.chooseCountry.
                if (mActivity instanceof CountryCodeActivity) {
                    ((CountryCodeActivity) mActivity).chooseCountry(item);
                }
            });
        }
    }
}
