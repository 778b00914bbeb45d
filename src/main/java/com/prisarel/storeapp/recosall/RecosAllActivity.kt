/*
 * Shows the full recommendations list for the logged-in user. onBindView reads paging and
 * page-type extras from the launching Intent, sets up the toolbar and asks the presenter to load
 * an AllRecosRequest built from those extras and the account's primary mobile number. Dispatcher
 * listeners for view-all and product events are added in onResume and removed in onPause, so
 * events reach this activity only while it is in the foreground. The options menu sends the user
 * to the home or contact-us screen through intents from the global navigator.
 */
package com.prisarel.storeapp.recosall

import android.content.Intent
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.app.ActionBar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import com.prisarel.analyticslib.analytics.NowAnalytics
import com.prisarel.appui.Utils
import com.prisarel.appui.product.base.navigator.ProductNavigator
import com.prisarel.appui.product.base.view.event.ProductEvent
import com.prisarel.appui.product.pdp.BasePdpArguments
import com.prisarel.appui.useraccount.UserManager
import com.prisarel.storeapp.R
import com.prisarel.storeapp.agentlogin.AgentManager
import com.prisarel.storeapp.product.pdp.PdpActivity
import com.prisarel.storeapp.product.plp.PlpActivity
import com.prisarel.storeapp.product.plp.PlpActivityArguments
import com.prisarel.storeapp.product.plp.PlpFragmentArguments
import com.prisarel.storeapp.product.plp.PlpNavigator
import com.prisarel.storeapp.product.plp.business.StoreStyleRequest
import com.prisarel.storeapp.recos.model.AllRecosRequest
import com.prisarel.storeapp.recos.model.AllRecosTransform
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.activity.MVPActivity
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event

/**
 * Activity for RecosAll
 */
class RecosAllActivity : MVPActivity<PlpRecosAllView, PlpRecosAllPresenter, BaseComponentArguments, PlpNavigator>() {

    override fun onBindView() {

        // A missing extra falls back to 1 page and 1 item, so the request below always gets
        // positive counts even when the launcher passes nothing.
        val totalPages = if (intent.hasExtra("totalPages")) {
            intent.getIntExtra("totalPages", 1)

        } else {
            1
        }
        val totalItems = if (intent.hasExtra("totalItems")) {
            intent.getIntExtra("totalItems", 1)

        } else {
            1
        }
        // pageType becomes the empty string when the extra is absent, but getStringExtra can still
        // return null if the key is present without a string value.
        val pageType = if (intent.hasExtra("pageType")) {
            intent.getStringExtra("pageType")

        } else {
            ""
        }
        // The bound view's toolbar must be installed as the support action bar first, or
        // supportActionBar stays null and the title and up-arrow steps below do nothing.
        setSupportActionBar(getview().toolBar)
        var actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            // The title is the recomendations string resource formatted with the current account's
            // user name.
            val title = String.format(resources.getString(R.string.recomendations, UserManager.getInstance().accountData.userName))
            actionBar.title = title
        }
        // Each step re-reads supportActionBar and uses a safe call, so a missing action bar skips
        // that step instead of crashing.
        actionBar = supportActionBar
        actionBar?.setHomeAsUpIndicator(R.drawable.ic_navigate_before_black_24dp)
        actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)


        // The request combines the account's primary mobile number, the fixed values 20 and 1, and
        // the page type and counts read above; the presenter takes over fetching and display from
        // here.
        presenter.load(AllRecosRequest(UserManager.getInstance().getAccountData().getPrimaryMobile().phoneNumber, 20, 1, pageType, totalPages, totalItems))
    }


    override fun getPresenterClass(): Class<PlpRecosAllPresenter> {
        return PlpRecosAllPresenter::class.java
    }

    override fun getViewClass(): Class<PlpRecosAllView> {
        return PlpRecosAllView::class.java
    }

    override fun pageRefresh() {
        TODO("Not yet implemented")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_master, menu)
        // Returning true makes the inflated menu_master items visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isHandled = true

        // Only the back and contact-us items are handled here, each by starting an intent from the
        // global navigator; any other item goes to the base class, whose result is returned.
        if (item.itemId == R.id.menu_master_back) {
            startActivity(CoreLib.getGlobalNavigator().getHomeActivityIntent(this))
        } else if (item.itemId == R.id.menu_contact_us) {
            startActivity(CoreLib.getGlobalNavigator().getContactUsIntent(this))
        } else {
            isHandled = super.onOptionsItemSelected(item)
        }

        return isHandled
    }

    /**
     * Each call builds a new PlpNavigator tagged with the plp key rather than reusing one
     * instance.
     */
    override fun getNavigator(): PlpNavigator{
        return PlpNavigator(this, ProductNavigator.ProductNavigatorParams("plp"))
    }
    
    
    override fun onPause() {
        super.onPause()
        // These removals mirror the registrations in onResume, so a paused activity stops
        // receiving both event types.
        CoreLib.getmDispatcher().removeEventListener("VIEW_ALL_BUTTON_CLICK_EVENT", this)
        CoreLib.getmDispatcher().removeEventListener("PRODUCT_EVENT", this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener("VIEW_ALL_BUTTON_CLICK_EVENT", this)
        CoreLib.getmDispatcher().addEventListener("PRODUCT_EVENT", this)
        // The screen view is logged on every resume, including returns from other screens, with no
        // extra parameters.
        NowAnalytics.getInstance().logScreenView("Login_cust_reco", null)
    }

    override fun onEvent(event: Event?) {
        super.onEvent(event)
        // The event must be non-null, because the non-null assertion throws a NullPointerException
        // otherwise.
        when (event!!.type) {
            "VIEW_ALL_BUTTON_CLICK_EVENT" -> {
                // A view-all event must be a CoreEvent carrying an AllRecosTransform under
                // EVENT_ARGUMENTS; a missing extra makes the assertion throw.
                val args = (event as CoreEvent).getmExtra().getParcelable<AllRecosTransform>("EVENT_ARGUMENTS")!!
            }
            else ->{
                super.onEvent(event)
            }
        }

    }

    private fun launchPdp(event: ProductEvent<*>) {
        val imageView = event.imageView
        val arguments = BasePdpArguments()
        arguments.setImageUrl(event.product.images[event.imagePosition])
        arguments.position = event.imagePosition
        arguments.styleId = event.product.styleId
        arguments.isLite = false
        val nextIntent = Intent(this, PdpActivity::class.java)
        nextIntent.putExtra("COMPONENT_ARGUMENTS", arguments)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this, imageView, ViewCompat.getTransitionName(
                imageView).toString())
        startActivity(nextIntent, options.toBundle())
    }

    private fun launchPlp(sizeEnum: String) {
        val styleRequest = StoreStyleRequest(sizeEnum, UserManager.getInstance().accountData.phone,
                AgentManager.getInstance().accountData.storeDetails.brandNames,
                "",
                Utils.getCatalogList()
        )
        val intent =Intent(this, PlpActivity::class.java)
        val arguments = PlpFragmentArguments(styleRequest, true)
        intent.putExtra("COMPONENT_ARGUMENTS", PlpActivityArguments(arguments, sizeEnum))
        startActivity(intent)
    }

}
