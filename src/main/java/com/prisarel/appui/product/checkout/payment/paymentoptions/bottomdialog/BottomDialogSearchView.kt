/*
 * Wraps one inflated search block, looking up its input field, title and error label by id, so
 * that a dialog can drive several such blocks the same way.
 */
package com.prisarel.appui.product.checkout.payment.paymentoptions.bottomdialog

import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

import com.prisarel.appui.R
import com.prisarel.appui.mvp.view.BaseView

class BottomDialogSearchView(view: View) : BaseView(view) {

    var editText: AppCompatEditText = view.findViewById(R.id.search_edit_text)
    var title :AppCompatTextView = view.findViewById(R.id.title)
    var errorMessgse: AppCompatTextView = view.findViewById(R.id.error_message)
    override fun getLayout(): Int {
        return 0
    }
}
