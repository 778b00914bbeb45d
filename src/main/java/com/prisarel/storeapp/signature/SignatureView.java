/*
 * A signature pad that announces on the shared CoreLib dispatcher when the user starts a stroke.
 * It exposes the drawing as an SVG string or as the points string from the parent pad.
 */
package com.prisarel.storeapp.signature;

import android.content.Context;
import android.util.AttributeSet;

import com.prisarel.storeapp.signature.signaturepad.views.SignaturePad;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

public class SignatureView extends SignaturePad {

    public static final String SIGNING_IN_PROGRESS_EVENT = "SIGNING_IN_PROGRESS_EVENT";

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the start of signing is reported; the finished and cleared callbacks do nothing.
        setOnSignedListener(new OnSignedListener() {
            public void onStartSigning() {
                dispatchSigningStartedEvent();
            }

            public void onSigned() {

            }

            public void onClear() {

            }
        });
    }

    public String getSvgString() {
        return getSignatureSvg();
    }

    @Override
    public String getSignaturePoints() {
        return super.getSignaturePoints();
    }

    /**
     * Field initializers run after the super constructor but before the listener is set, so this
     * event exists before it is dispatched. The same object, with a null payload, is reused for
     * every start.
     */
    CoreEvent event = new CoreEvent(SIGNING_IN_PROGRESS_EVENT, null);

    private void dispatchSigningStartedEvent() {
        CoreLib.getmDispatcher().dispatchEvent(event);

    }
}
