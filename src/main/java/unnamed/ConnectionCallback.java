package unnamed;

import android.os.IInterface;

/**
 * The voice kit's NLG service ("com.hihonor.voicekit.nlg.service.INLGService") as NlgServiceManager holds it once
 * connected: the local object or INLGServiceProxy, through whose binder NlgClient writes its calls. Used by its
 * callers (INLGServiceStub.asInterface, NlgServiceManager, NlgClient).
 */
public interface ConnectionCallback extends IInterface {
}
