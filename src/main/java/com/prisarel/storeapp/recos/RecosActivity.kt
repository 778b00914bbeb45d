/*
 * Hosts the customer recommendations screen. On bind it sets up the toolbar, titles it with the
 * signed-in user's name and asks the presenter to load recommendations. While resumed it listens
 * on the shared dispatcher for product taps and "view all" taps. A product tap opens the product
 * page with a shared-image transition, and a "view all" tap logs an analytics event and opens
 * RecosAllActivity. Listeners are added in onResume and removed in onPause, so events dispatched
 * while the activity is paused are not handled here.
 */
package com.prisarel.storeapp.recos

import android.content.Intent
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.prisarel.analyticslib.analytics.NowAnalytics
import com.prisarel.appui.product.base.view.event.ProductEvent
import com.prisarel.appui.product.base.viewtransform.ImageTransform
import com.prisarel.appui.product.pdp.BasePdpArguments
import com.prisarel.appui.useraccount.UserManager
import com.prisarel.storeapp.R
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator
import com.prisarel.storeapp.product.pdp.PdpActivity
import com.prisarel.storeapp.recos.model.RecosRequest
import com.prisarel.storeapp.recos.model.RecosTransform
import com.prisarel.storeapp.recosall.RecosAllActivity
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.activity.MVPActivity
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event

class RecosActivity : MVPActivity<RecosView, RecosPresenter, BaseComponentArguments, Navigator>() {
    override fun onBindView() {

        setSupportActionBar(getview().toolBar)

        val resourceText = resources.getString(R.string.recomendations)

        // String.format fills the placeholder in the recommendations string resource with the
        // account's user name.
        supportActionBar?.title = String.format(resourceText, UserManager.getInstance().accountData.userName)

        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The request is built from the primary mobile number and fixed values, so every bind
        // issues the same request.
        presenter.load(
            RecosRequest(
                UserManager.getInstance().accountData.primaryMobile.phoneNumber,
                20,
                1,
                null
            )
        )
    }

    override fun getPresenterClass(): Class<RecosPresenter> {
        return RecosPresenter::class.java
    }

    override fun getViewClass(): Class<RecosView> {
        return RecosView::class.java
    }

    /**
     * No navigator is supplied.
     */
    override fun getNavigator(): Navigator? {
        return null
    }

    override fun pageRefresh() {
        TODO("Not yet implemented")
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_master, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_master_back) {
            // The back item starts the home activity instead of calling finish.
            startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(this));
            return true;
        } else if (item.itemId == R.id.menu_contact_us) {
            startActivity(CoreLib.getGlobalNavigator().getContactUsIntent(this));
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }

    override fun onPause() {
        super.onPause()
        // Both event keys must match the ones added in onResume, or this activity keeps receiving
        // events after pausing.
        CoreLib.getmDispatcher()
            .removeEventListener("VIEW_ALL_BUTTON_CLICK_EVENT", this)
        CoreLib.getmDispatcher().removeEventListener("PRODUCT_EVENT", this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener("VIEW_ALL_BUTTON_CLICK_EVENT", this)
        CoreLib.getmDispatcher().addEventListener("PRODUCT_EVENT", this)

        // A screen view is logged on every resume, not only the first.
        NowAnalytics.getInstance().logScreenView("Login_cust_reco",null);

    }

    override fun onEvent(event: Event?) {
        super.onEvent(event)

        // A null event throws NullPointerException here.
        when (event!!.type) {
            "PRODUCT_EVENT" -> {
                launchPdp(event as ProductEvent<*>)
            }

            "VIEW_ALL_BUTTON_CLICK_EVENT" -> {
                // The extra under "EVENT_ARGUMENTS" must be a RecosTransform; if it is missing,
                // the non-null assertion throws.
                val arg = (event as CoreEvent).getmExtra().getParcelable<Parcelable>(
                    "EVENT_ARGUMENTS"
                )!! as RecosTransform

                // A pageType of exactly "myBagAndFavt" logs one event name, and any other value
                // logs the other.
                if(arg.pageType == "myBagAndFavt")
                    NowAnalytics.getInstance().logEvent(
                        12,
                        null,
                        "reco_favt_allitm__click",
                        null
                    )
                else
                    NowAnalytics.getInstance().logEvent(
                        12,
                        null,
                        "reco_favt__recoitm__click",
                        null
                    )

                launchPlp(arg.pageType,arg.totalPages,arg.totalItems)
            }
            else -> super.onEvent(event)
        }
    }

    private fun launchPdp(event: ProductEvent<*>) {
        // The tapped image is the shared element; its transition name becomes a string, and a
        // missing name becomes "null".
        val imageView: View = event.imageView
        val args = BasePdpArguments().also {
            // The image at imagePosition is used, so an index outside the product's image list
            // throws.
            it.setImageUrl(event.product.images[event.imagePosition] as ImageTransform)
            it.position = event.imagePosition
            it.styleId = event.product!!.styleId
            it.isLite = false
        }

        val intent = Intent(this, PdpActivity::class.java).also {
            it.putExtra("COMPONENT_ARGUMENTS", args as Parcelable)
        }

        val options = ActivityOptionsCompat
            .makeSceneTransitionAnimation(
                this,
                imageView,
                ViewCompat.getTransitionName(imageView).toString()
            )

        // The options bundle carries the scene transition animation to PdpActivity.
        startActivity(intent, options.toBundle())
    }


    /**
     * The three extras go under literal keys, so RecosAllActivity must read the same names.
     */
    private fun launchPlp(pageType:String,totalPages:Int,totalItems:Int) {

        val intent = Intent(this, RecosAllActivity::class.java).also {
            it.putExtra("pageType", pageType)
            it.putExtra("totalPages", totalPages)
            it.putExtra("totalItems", totalItems)
        }
        startActivity(intent)
    }


}
