/*
 * Builds an SSLSocketFactory whose trust store holds one X.509 certificate loaded from an Android
 * raw resource, so a TLS peer is accepted only when its chain validates against that certificate.
 * When host name checking is turned off, getSSslSocketFactoryFromCert also installs a process-wide
 * default HostnameVerifier for HttpsURLConnection. That verifier first asks the platform verifier,
 * and otherwise accepts a session only if the session belongs to this factory's SSLContext and
 * isIssuedBy finds the loaded certificate in the peer chain or as a signer of it. Listed failures
 * during loading or setup are printed, and the method returns null.
 */
package com.daldelia.arvind.business.client;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class Utils {
    /**
     * Captured once when the class loads, before getSSslSocketFactoryFromCert may replace the
     * default, so the custom verifier calls the platform check and not itself.
     */
    private static final HostnameVerifier PLATFORM_HOSTNAME_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Walks the peer chain in order and returns true at the first certificate that equals ca, or
     * whose signature verifies with ca's public key; a failed verify moves on to the next one. An
     * unverified peer or an empty chain gives false.
     */
    private static boolean isIssuedBy(SSLSession session, Certificate ca) {
        try {
            for (Certificate peer : session.getPeerCertificates()) {
                if (peer.equals(ca)) {
                    return true;
                }
                try {
                    peer.verify(ca.getPublicKey());
                    return true;
                } catch (GeneralSecurityException ignored) {
                    // not signed by the given certificate, check the next one
                }
            }
        } catch (SSLPeerUnverifiedException e) {
            return false;
        }
        return false;
    }

    public static SSLSocketFactory getSSslSocketFactoryFromCert(Context context, int certId, String certAlias, boolean verifyHostname) {
        SSLSocketFactory returnValue=null;
        try {
            // Extra: Custom Certification
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            InputStream caInput = context.getResources().openRawResource(certId);
            Certificate ca;
            // The stream is closed in the finally block even when parsing throws.
            try {
                ca = cf.generateCertificate(caInput);
            } finally {
                caInput.close();
            }

            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with null creates an empty key store, and entries cannot be added before
            // load has run.
            keyStore.load(null, null);
            keyStore.setCertificateEntry(certAlias, ca);

           final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            if(!verifyHostname){

                final Certificate pinnedCa = ca;
                HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        if (PLATFORM_HOSTNAME_VERIFIER.verify(hostname, session)) {
                            return true;
                        }
                        // Only connections made through this factory skip the host name check.
                        return session.getSessionContext() == sslContext.getClientSessionContext()
                                && isIssuedBy(session, pinnedCa);
                    }
                };
                // The setting is global: every HttpsURLConnection created afterwards in the
                // process uses it, not only those using the returned factory. The verifier reads
                // sslContext only when it runs, so it can be created before init below.
                HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier);
            }

            sslContext.init(null,  trustManagerFactory.getTrustManagers(), null);
            returnValue=sslContext.getSocketFactory();
            } catch (KeyStoreException e) {
            e.printStackTrace();
            return null;
        } catch (CertificateException e) {
            e.printStackTrace();
            return null;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (KeyManagementException e) {
            e.printStackTrace();
            return null;
        }catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
        // Reached only when no exception was caught, since each catch block above returns null
        // itself.
        if(returnValue==null){
            Log.e("Retrofitconnector",".getSSslSocketFactory()Uncaught error");
        }
        return returnValue;
    }
}
