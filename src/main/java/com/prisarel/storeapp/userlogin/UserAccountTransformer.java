/*
 * Builds a MyAccount from the lookup response by copying the account's fields one by one, then
 * flattening two nested maps into lists. UserLoginInteractor creates this transformer and calls
 * transform with the parsed response body. Each value is set on a fresh MyAccount, so nothing
 * carries over between calls.
 */
package com.prisarel.storeapp.userlogin;

import com.prisarel.appui.useraccount.mapper.AddressMapper;
import com.prisarel.appui.useraccount.model.MyAccount;
import com.prisarel.appui.useraccount.model.SavedCard;
import com.prisarel.appui.useraccount.model.UserAccount;
import com.prisarel.appui.useraccount.model.UserAccountResponse;
import com.prisarel.appui.useraccount.transform.MyAddressVO;
import com.prisarel.storeapp.userlogin.business.UserLoginRequest;
import com.daldelia.arvind.business.interactors.AbstractTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the server's customer account into the MyAccount that UserManager keeps. Addresses and
 * saved cards come grouped in maps (by type, then by id) and become flat lists.
 */
public class UserAccountTransformer extends AbstractTransformer<MyAccount, UserAccountResponse, UserLoginRequest> {

    @Override
    public MyAccount transform(UserAccountResponse response, UserLoginRequest request) {
        UserAccount userAccount = response.getData();
        MyAccount myAccount = new MyAccount();
        myAccount.setId(userAccount.getId());
        myAccount.setTypeOfUser(userAccount.getTypeOfUser());
        myAccount.setEmails(userAccount.getEmails());
        myAccount.setMobileNumbers(userAccount.getMobileNumbers());
        myAccount.setIdmmappings(userAccount.getIdmmappings());
        myAccount.setUserInfo(userAccount.getUserInfo());
        // The cart count is the account's bag total item count under another name.
        myAccount.setCartQuantity(userAccount.getBagTotalItemCount());

        // The lists start empty, so MyAccount gets an empty list, not null, when the server sends
        // no addresses or no saved cards.
        List<MyAddressVO> addresses = new ArrayList<>();
        if (userAccount.getAddress() != null) {
            // One mapper is created and reused for every address.
            AddressMapper addressMapper = new AddressMapper();
            // The outer values are the groups per type and the inner values are each address's raw
            // fields. The type and id keys are dropped. The inner maps are HashMaps, so the order
            // within a type is not defined. For example, one home address plus two work addresses
            // give a list of three.
            for (HashMap<String, HashMap<String, String>> addressesOfType : userAccount.getAddress().values()) {
                for (HashMap<String, String> rawAddress : addressesOfType.values()) {
                    addresses.add(addressMapper.map(rawAddress));
                }
            }
        }
        myAccount.setAddress(addresses);

        List<SavedCard> savedCards = new ArrayList<>();
        if (userAccount.getSavedCard() != null) {
            // Cards are added as they come; only the grouping by type and id is removed.
            for (HashMap<String, SavedCard> cardsOfType : userAccount.getSavedCard().values()) {
                savedCards.addAll(cardsOfType.values());
            }
        }
        myAccount.setSavedCards(savedCards);
        return myAccount;
    }
}
