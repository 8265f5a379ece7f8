package app.ipc;

import android.os.IInterface;

/**
 * The interface of the service that ServiceStub serves and ServiceProxy calls.
 */
public interface ServiceInterface extends IInterface {
}
