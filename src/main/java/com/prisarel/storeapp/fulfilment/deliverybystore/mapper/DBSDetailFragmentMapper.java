/*
 * Turns a consignment detail response into one flat list for the detail screen: an address entry
 * for the order and customer, followed by one product entry per item. `map` builds the address
 * entry through `mapAddress`, then fills in order date, customer name, net amount and payment
 * status on it. It then converts each item, using `setPrice` for the price text and the shared
 * `imageMapper` for its image. Currency text comes from the global geo manager's formatter at each
 * call.
 */
package com.prisarel.storeapp.fulfilment.deliverybystore.mapper;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import com.prisarel.appui.math.DateUtils;
import com.prisarel.appui.product.base.mapper.ImageMapper;
import com.prisarel.appui.product.base.mapper.ProductMapper;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.AddressTransform;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDetailFragmentResponse;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.DBSDetailFragmentTransform;
import com.prisarel.storeapp.fulfilment.deliverybystore.business.Product;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.business.data.Mapper;
import com.daldelia.arvind.formatter.ICurrencyFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class DBSDetailFragmentMapper extends Mapper<DBSDetailFragmentResponse,DBSDetailFragmentTransform> {

    /**
     * Created once per mapper with the fixed key "CONSIGNMENT_LISTING" and reused for every item's
     * image.
     */
    private ImageMapper imageMapper;
    public DBSDetailFragmentMapper(){
        imageMapper = new ImageMapper("CONSIGNMENT_LISTING");
    }

    @Override
    public DBSDetailFragmentTransform map(DBSDetailFragmentResponse dbsDetailFragmentResponse) {

        DBSDetailFragmentTransform dbsDetailFragmentTransform = new DBSDetailFragmentTransform();
        // `data` and `dbsDetailFragmentResponse.getData()` are the same object, so the order,
        // account, shipping and item fields below all come from one payload.
        DBSDetailFragmentResponse.Data data =  dbsDetailFragmentResponse.getData();
        dbsDetailFragmentTransform.setProduct(new ArrayList<>());
        // The address entry is built first because it is always added at index 0 of the product
        // list, before any items.
        AddressTransform addressTransform = mapAddress(dbsDetailFragmentResponse.getData().getOrderLineShippingDetails());
        addressTransform.setPaymentStatusColorCode(dbsDetailFragmentResponse.getData().getOrderPaymentStatusColorCode());
        addressTransform.setOrderDate(DateUtils.getFormattedDateString(data.getOrders().getOrderDate()));
        DBSDetailFragmentResponse.Account accounts=data.getOrders().getAccounts();

        // `String.format` prints a missing part as the text "null". The `replace` below turns each
        // one into a space, so first "A", middle null and last "B" give "A   B".
        String customerName = String.format("%s %s %s",accounts.getFirstName(),accounts.getMiddleName(),accounts.getLastName());
        customerName = customerName.replace("null"," ");
        addressTransform.setCustomerName(customerName);
        ICurrencyFormatter iCurrencyFormatter = CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter();
        // The net amount is first formatted with the default locale's grouping, and the currency
        // is then added to that text.
        String curr = iCurrencyFormatter.appendCurrency(NumberFormat.getInstance().format(data.getConsignmentNetAmount()));
        addressTransform.setValue(curr);
        addressTransform.setPaymentStatusDisplayName(data.getPaymentStatusDisplayName());
        addressTransform.setPaymentStatus(data.getOrderPaymentStatus());
        // The list mixes one address entry with the product entries that follow it.
        dbsDetailFragmentTransform.getProduct().add(addressTransform);
        // Items are added in response order after the address entry, so item k ends up at list
        // index k+1.
        for (DBSDetailFragmentResponse.Item item: data.getItems()) {
            Product product = new Product();

            product.setBrandName(item.getBrand());
            product.setProductName(item.getDescription());
            product.setColor(item.getColor());
            product.setEan(item.getEanCode());
            product.setBrandStyleId(item.getSapStyleId());
            product.setSize(item.getSize());
            setPrice(item, product);
            // The image mapper takes a list, so the single image is wrapped in a one-element list.
            List<String> imageList = new ArrayList<>();
            imageList.add(item.getImage());
            product.setImages(imageMapper.map(imageList));
            dbsDetailFragmentTransform.getProduct().add(product);
        }
        return dbsDetailFragmentTransform;
    }

    /**
     * Keeps the shipping address and customer name from the shipping details and copies each
     * mobile number into an `AddressTransform.MobileNumber` with its calling code, in the same
     * order.
     */
    private AddressTransform mapAddress(DBSDetailFragmentResponse.OrderLineShippingDetails orderLineShippingDetails) {
        AddressTransform addressTransform = new AddressTransform(orderLineShippingDetails.getShippingAddress(),orderLineShippingDetails.getCustomerName());
        // Copying into a new `ArrayList` leaves the response's own list untouched by this method.
        List<DBSDetailFragmentResponse.MobileNumberDetail> mobileNumberDetailArrayList = new ArrayList<>(orderLineShippingDetails.getMobileNumbers());
        List<AddressTransform.MobileNumber> mobileNumberList = new ArrayList<>();
        for (int i=0 ;i<mobileNumberDetailArrayList.size();i++){
            mobileNumberList.add(new AddressTransform.MobileNumber(mobileNumberDetailArrayList.get(i).getPhoneNumber(),mobileNumberDetailArrayList.get(i).getCountryCallingCode()));
        }
        addressTransform.setMobileNumberList(mobileNumberList);
        return addressTransform;
    }

    @Override
    public DBSDetailFragmentResponse reverseMap(DBSDetailFragmentTransform dbsDetailFragmentTransform) {
        return null;
    }

    /**
     * Builds the styled price text for one item from its MRP and net amount. When they are equal
     * it shows a single black price; otherwise it shows a struck-through MRP, then a space and the
     * net amount.
     */
    protected void setPrice(DBSDetailFragmentResponse.Item item, Product product) {
        double price = item.getMrp();
        double promoPrice = item.getNetAmount();
        SpannableStringBuilder spannableValue = new SpannableStringBuilder();
        ICurrencyFormatter currencyFormatter = CoreLib.getGlobalNavigator().getGeoManager().getCurrencyFormatter();
        // This is an exact double comparison, so MRP 100.0 with net 100.0 takes this branch and
        // MRP 100.0 with net 90.0 takes the discounted one.
        if(price == promoPrice){
            SpannableString spannableMrp = new SpannableString(currencyFormatter.appendCurrency(ProductMapper.format(price)));
            spannableMrp.setSpan(new ForegroundColorSpan(Color.BLACK),0, spannableMrp.length(),0);
            spannableValue.append(spannableMrp);
        }else {
            // Discounted: struck-through MRP followed by the net amount
            SpannableString spannableMrp = new SpannableString(currencyFormatter.appendCurrency(ProductMapper.format(price)));
            spannableMrp.setSpan(new StrikethroughSpan(), 0, spannableMrp.length(), 0);
            spannableValue.append(spannableMrp);
            // Only the MRP part carries the strikethrough span; the net amount is appended as
            // plain text.
            spannableValue.append(" " + currencyFormatter.appendCurrency(ProductMapper.format(promoPrice)));
        }
        product.setSpannableValue(spannableValue);
    }
}
