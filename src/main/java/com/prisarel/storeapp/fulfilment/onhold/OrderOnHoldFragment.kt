/*
 * Shows an order-on-hold screen and sends invoice open, print and email requests for a consignment
 * through OrderOnHoldPresenter. onBindView copies the argument bundle into fields. It also builds
 * one InvoiceBottomSheetModuleArguments object, which later events change in place (action code,
 * email) before it is passed to presenter.load. Dispatcher listeners are registered in onResume
 * and removed in onPause, so events are handled only while the fragment is resumed. When a
 * CLOSE_AFTER_SUCCESS_EVENT with a file path arrives, the action code stored last decides whether
 * the file is printed or opened.
 */
package com.prisarel.storeapp.fulfilment.onhold

import android.os.Bundle
import com.prisarel.analyticslib.analytics.FirebaseAnalyticsConstants
import com.prisarel.analyticslib.analytics.NowAnalytics
import com.prisarel.storeapp.R
import com.prisarel.storeapp.agentlogin.AgentManager
import com.prisarel.storeapp.fulfilment.order.assigned.qc.scan.Navigator
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetDialog
import com.prisarel.storeapp.invoicebottmsheetmodule.InvoiceBottomSheetModuleArguments
import com.prisarel.storeapp.invoicebottmsheetmodule.PdfModuleArguments
import com.prisarel.storeapp.invoicebottmsheetmodule.PdfOpenHelper
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.communication.BaseComponentArguments
import com.daldelia.arvind.events.CoreEvent
import com.daldelia.arvind.events.Event
import com.daldelia.arvind.fragment.MVPFragment
import java.io.File

class OrderOnHoldFragment : MVPFragment<OrderOnHoldView, OrderOnHoldPresenter, BaseComponentArguments, Navigator>() {
    var sourceBannerName: String? = null
    var sourceBannerImageUrl: String? = null
    var consignmentId: String? = null
    /**
     * This is null only when the fragment has no arguments, because initValues reads it with a
     * false default.
     */
    var isHoldFromLogistics: Boolean? = null
    var errorMessage: String? = null
    var dispatchAfterDate: String? = null
    private var invoiceBottomSheetModuleArguments: InvoiceBottomSheetModuleArguments? = null
    override fun getViewClass(): Class<OrderOnHoldView> {
        return OrderOnHoldView::class.java
    }

    override fun onBindView() {
        super.onBindView()
        initValues()
        getview().loadData(dispatchAfterDate, sourceBannerName, sourceBannerImageUrl, isHoldFromLogistics, errorMessage)
    }

    private fun initValues() {
        // The consignment id is stored under the generic "COMPONENT_ARGUMENTS" key rather than a
        // dedicated one.
        consignmentId = arguments?.getString("COMPONENT_ARGUMENTS")
        dispatchAfterDate = arguments?.getString("dispatchAfterDate")
        sourceBannerImageUrl = arguments?.getString("sourceBanner")
        sourceBannerName = arguments?.getString("sourceName")
        // The "" default means a missing key gives an empty message, and a missing bundle gives
        // null.
        errorMessage = arguments?.getString("MESSAGE", "")
        isHoldFromLogistics = arguments?.getBoolean("IS_LOGISTICS_ON_HOLD", false)
        // This object is rebuilt on every bind and then shared by all event branches. The store
        // email becomes "" when the agent, account data or store details are null.
        invoiceBottomSheetModuleArguments = InvoiceBottomSheetModuleArguments(
            getString(R.string.hold_label),
            consignmentId,
            AgentManager.getInstance()?.accountData?.storeDetails?.storeEmailId ?: "",
            null,
            33,
            52,
            null
        )
    }

    /**
     * Removes the same six types that onResume adds. If the two lists drift apart, a listener
     * could fire while the fragment is paused, or be registered twice.
     */
    override fun onPause() {
        super.onPause()
        CoreLib.getmDispatcher().removeEventListener("CLOSE_ORDER_HOLD", this)
        CoreLib.getmDispatcher().removeEventListener(
            "OPEN_HERE_CLICK",
            this
        )
        CoreLib.getmDispatcher().removeEventListener(
            "PRINT_DIRECTLY_CLICK",
            this
        )
        CoreLib.getmDispatcher().removeEventListener(
            "EMAIL_ME_CLICK",
            this
        )
        CoreLib.getmDispatcher().removeEventListener("EMAIL_ADDED", this)
        CoreLib.getmDispatcher().removeEventListener("CLOSE_AFTER_SUCCESS_EVENT" ,this)
    }

    override fun onResume() {
        super.onResume()
        CoreLib.getmDispatcher().addEventListener(
            "CLOSE_ORDER_HOLD",
            this
        )

        CoreLib.getmDispatcher().addEventListener(
            "OPEN_HERE_CLICK",
            this
        )
        CoreLib.getmDispatcher().addEventListener(
            "PRINT_DIRECTLY_CLICK",
            this
        )
        CoreLib.getmDispatcher().addEventListener(
            "EMAIL_ME_CLICK",
            this
        )
        CoreLib.getmDispatcher().addEventListener(
            "EMAIL_ADDED",
            this
        )
        CoreLib.getmDispatcher().addEventListener(
            "CLOSE_AFTER_SUCCESS_EVENT",
            this
        )
    }

    override fun onEvent(event: Event?) {

        when (event?.type) {
            "CLOSE_ORDER_HOLD" -> {
                // Closes this screen by popping it from the activity's fragment manager.
                getAtomicActivity().getmFragmentManager().pop()
            }
            "OPEN_HERE_CLICK" -> {
                getview()?.showProgress("")
                // The action is written into the shared object before loading, so it is still set
                // when the success event later chooses between open and print.
                invoiceBottomSheetModuleArguments?.action = 51
                presenter.load(invoiceBottomSheetModuleArguments)
            }
            "PRINT_DIRECTLY_CLICK" -> {
                getview()?.showProgress("")
                invoiceBottomSheetModuleArguments?.action = 52
                presenter.load(invoiceBottomSheetModuleArguments)
            }
            "EMAIL_ME_CLICK" -> {
                // This only asks for an address. The actual load happens when EMAIL_ADDED arrives
                // with the entered email.
                showNoteBottomSheetDialog()
            }
            "CLOSE_AFTER_SUCCESS_EVENT" -> {
                if (event is CoreEvent) {
                    // With a FILE_PATH extra, an existing file is opened or printed, and a path to
                    // a missing file is silently ignored. Without extras or the key, a failed
                    // status is reported instead. Events that are not CoreEvent instances do
                    // nothing.
                    if (event.getmExtra() != null && event.getmExtra().containsKey("FILE_PATH")) {
                        val fileToBePrinted: File? =
                            event.getmExtra().getString("FILE_PATH")?.let { File(("$it")) }
                        if (fileToBePrinted != null && fileToBePrinted.exists()) {
                            // Action 52 prints the file, anything else opens it
                            PdfOpenHelper.openOrPrint(
                                PdfModuleArguments(
                                    fileToBePrinted,
                                    invoiceBottomSheetModuleArguments?.title
                                ),
                                invoiceBottomSheetModuleArguments != null
                                        && invoiceBottomSheetModuleArguments!!.action == 52, requireActivity()
                            )
                        }
                    } else {
                        InvoiceBottomSheetDialog.printStatusEvent(
                            invoiceBottomSheetModuleArguments,
                            false
                        )
                    }
                }
            }
            "EMAIL_ADDED" -> {
                // The click is logged before the bundle check, so it is counted even when no email
                // arrives.
                NowAnalytics.getInstance()
                    .logFirebaseEvent(FirebaseAnalyticsConstants.ONHLD_POPUP_EMAILSENT__CLICK, null)
                if (event is CoreEvent) {
                    val bundle = event.getmExtra()
                    if(bundle != null) {
                        // The email comes from "EVENT_ARGUMENTS" and may be null. The map marks
                        // the target with key true mapped to "email".
                        invoiceBottomSheetModuleArguments?.action = 42
                        invoiceBottomSheetModuleArguments?.email = bundle.getString("EVENT_ARGUMENTS")
                        val storeOrCustomer = HashMap<Boolean, String?>()
                        storeOrCustomer[true] = "email"
                        invoiceBottomSheetModuleArguments?.setStoreOrCustomer(storeOrCustomer)
                        getview().showProgress("")
                        presenter.load(invoiceBottomSheetModuleArguments)
                    }
                }


            }
            else -> super.onEvent(event)
        }
    }

    /**
     * The dialog is pre-filled with the email from the last EMAIL_ADDED, or "" if none has been
     * entered yet.
     */
    private fun showNoteBottomSheetDialog() {
        val noteBottomSheetDialog = EmailMeBottomSheetDialog()
        noteBottomSheetDialog.setArguments(Bundle())
        val quantityUpdateArguments = EmailMeDialogArguments()
        quantityUpdateArguments.emailID = invoiceBottomSheetModuleArguments?.email ?: ""
        noteBottomSheetDialog.getArguments()?.putParcelable("COMPONENT_ARGUMENTS", quantityUpdateArguments)
        noteBottomSheetDialog.show(childFragmentManager, "EmailMeBottomSheetDialog")
    }

    override fun getPresenterClass(): Class<OrderOnHoldPresenter> {
        return OrderOnHoldPresenter::class.java
    }

    /**
     * No navigator is supplied, so this fragment does not use one.
     */
    override fun getNavigator(): Navigator? {
        return null
    }

}
