/*
 * Backs the call-later form, where two text fields show a callback date and time taken from one
 * Calendar that starts at the current moment. Tapping or focusing a field opens a date or time
 * picker seeded from that Calendar. The picker's listener writes the chosen values back into the
 * Calendar and refreshes the matching text. Done dispatches COME_LATER_DONE_EVENT with the status
 * and both field texts, then CLOSE_DIALOG, which the hosting dialog answers by dismissing itself;
 * the close icon sends only CLOSE_DIALOG.
 */
package com.prisarel.storeapp.storecrm.view

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.prisarel.appui.mvp.view.CommonEmptyView
import com.prisarel.appui.mvp.view.ProgressView
import com.prisarel.storeapp.R
import com.prisarel.storeapp.storecrm.business.model.Status
import com.daldelia.arvind.CoreLib
import com.daldelia.arvind.events.CoreEvent
import java.text.SimpleDateFormat
import java.util.Calendar

class StoreCrmCallLaterDialogView : ProgressView<View, CommonEmptyView>(), View.OnFocusChangeListener {
    private lateinit var ctaDone: AppCompatTextView
    private lateinit var edtTime: AppCompatEditText
    private lateinit var edtDate: AppCompatEditText
    private lateinit var ctaClose: AppCompatImageView
    /**
     * This is the single store for both pickers and both fields; each pick edits it in place, so
     * choosing a time keeps the chosen day and choosing a day keeps the chosen time.
     */
    private val dateCalendar: Calendar = Calendar.getInstance()

    companion object {
        const val DATE_MONTH_YEAR_FORMAT = "yyyy-MM-dd"
        const val TIME_FORMAT = "HH:mm"
    }

    override fun init() {
        super.init()
        ctaDone = view.findViewById(R.id.cta_done)
        ctaClose = view.findViewById(R.id.close_button)
        edtDate = view.findViewById(R.id.edt_date)
        edtTime = view.findViewById(R.id.edt_time)
        // The fields start at the Calendar's initial now value, for example 14:05, so Done sends
        // the current time and day if nothing is picked.
        edtTime.setText(Editable.Factory.getInstance().newEditable(getFormattedDate("HH:mm")))
        edtDate.setText(Editable.Factory.getInstance().newEditable(getFormattedDate("yyyy-MM-dd")))
        onClickListener()
    }

    /**
     * Calendar.MONTH and the picker's monthOfYear are both zero-based, so March arrives as 2 and
     * is stored unchanged; the field text is then rebuilt from the updated Calendar.
     */
    private val dateListener =
        DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            dateCalendar[Calendar.YEAR] = year
            dateCalendar[Calendar.MONTH] = monthOfYear
            dateCalendar[Calendar.DAY_OF_MONTH] = dayOfMonth
            edtDate.setText(
                Editable.Factory.getInstance().newEditable(
                    getFormattedDate(
                        DATE_MONTH_YEAR_FORMAT
                    )
                )

            )
        }

    /**
     * Only hour and minute change; the date part of the Calendar stays as it was.
     */
    private val timeListener = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute ->
        dateCalendar[Calendar.HOUR_OF_DAY] = hourOfDay
        dateCalendar[Calendar.MINUTE] = minute
        edtTime.setText(
            Editable.Factory.getInstance().newEditable(
                getFormattedDate(
                    TIME_FORMAT
                )
            )
        )
    }

    private fun onClickListener() {
        ctaDone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("CALL_STATUS", Status.CALL_LATER.value)
            bundle.putString("CALL_BACK_DATE", edtDate.text.toString())
            bundle.putString("CALL_BACK_TIME", edtTime.text.toString())
            // The result event goes out before CLOSE_DIALOG and carries the field texts as shown,
            // not values reformatted from the Calendar.
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("COME_LATER_DONE_EVENT", bundle))
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("CLOSE_DIALOG", null))
        }
        ctaClose.setOnClickListener {
            CoreLib.getmDispatcher().dispatchEvent(CoreEvent("CLOSE_DIALOG", null))
        }
        edtDate.setOnClickListener {
            showCalendar()
        }
        // Focus opens the pickers too, for when a field gains focus without a click; onFocusChange
        // tells the two fields apart by id.
        edtDate.onFocusChangeListener = this
        edtTime.setOnClickListener {
            showTimer()
        }
        edtTime.onFocusChangeListener = this
    }

    private fun showTimer() {
        // The true argument requests a 24-hour picker, which matches the HH:mm text.
        TimePickerDialog(
            view.context,
            timeListener,
            dateCalendar[Calendar.HOUR_OF_DAY], dateCalendar[Calendar.MINUTE],
            true
        )
            .show()
    }

    private fun showCalendar() {
        val datePickerDialog = DatePickerDialog(
            view.context, dateListener,
            // open the picker on the currently held date
            dateCalendar[Calendar.YEAR],
            dateCalendar[Calendar.MONTH],
            dateCalendar[Calendar.DAY_OF_MONTH]
        )
        // The earliest selectable day is the held Calendar moment, so at first no day before the
        // current one can be chosen.
        datePickerDialog.datePicker.minDate = dateCalendar.timeInMillis
        datePickerDialog.show()
    }

    override fun getContentView(): View {
        return view
    }

    override fun getEmptyView(): CommonEmptyView {
        return CommonEmptyView(view.findViewById(R.id.empty_view))
    }

    override fun getLayout(): Int {
        return R.layout.store_crm_call_later_layout
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view?.id == (R.id.edt_date) && hasFocus) {
            showCalendar()
        } else if (view?.id == (R.id.edt_time) && hasFocus) {
            showTimer()
        }
    }

    /**
     * SimpleDateFormat uses the default locale and time zone, and a new formatter is built on each
     * call.
     */
    private fun getFormattedDate(format: String): String {
        val sdf = SimpleDateFormat(format)
        return sdf.format(dateCalendar.time)
    }
}
