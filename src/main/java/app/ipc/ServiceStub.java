/*
 * Abstract Binder base for the service interface on the receiving side.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface {

    public static final int transactionCode = 0;

}
