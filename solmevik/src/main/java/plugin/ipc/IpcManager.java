/*
 * Connects to a service in the caller's own package over a Messenger channel and exchanges
 * numbered messages with it. connect binds the service. When the binding comes up, the
 * ServiceConnection stores the remote Messenger, marks the manager bound, sends a greeting with
 * what 300 and reports true to the install callback. Outgoing messages carry replyMessenger, so
 * the service answers into IncomingHandler, which holds the manager only weakly and dispatches on
 * what. On disconnect the callback gets false and recycle unbinds and clears the handler,
 * messengers and listener, after which sendToService returns false until a new connection sets
 * service again.
 */
package plugin.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.plugin.PluginManager;
import app.plugin4.PluginUtil;
import app.util3.LogUtil;

public class IpcManager {
    public Context context;
    /**
     * Remote end set in onServiceConnected and cleared on disconnect or recycle; while it is null
     * nothing can be sent through sendToService.
     */
    public Messenger service = null;
    public boolean bound;
    /**
     * An IncomingHandler built with the no-argument Handler constructor, so the thread
     * constructing this manager must have a Looper, and replies are handled on that thread.
     */
    public Handler handler = new IncomingHandler(this);
    /**
     * Attached as replyTo on outgoing messages so the service's answers arrive at handler.
     */
    public Messenger replyMessenger = new Messenger(handler);
    public PluginManager.InstallCallback listener;

    /**
     * Holds the manager through a WeakReference so queued replies do not keep it reachable. Each
     * case that needs the manager checks the reference first and drops the message once the
     * manager is gone.
     */
    public static class IncomingHandler extends Handler {
        public WeakReference<IpcManager> managerRef = null;

        public IncomingHandler(IpcManager ipcManager) {
            managerRef = new WeakReference<>(ipcManager);
        }

        public final boolean isManagerAlive() {
            return managerRef.get() != null;
        }

        @Override
        public void handleMessage(Message msg) {
            // Codes not listed here are ignored. 301 and 302 pass the message to the manager, 305
            // passes the manager's context to PluginUtil.killPluginProcess, and 300, the code
            // sendHello sends, is only logged.
            switch (msg.what) {
                case 301:
                    if (isManagerAlive()) {
                        managerRef.get().handleMessageText(msg);
                    }
                    break;
                case 300:
                    LogUtil.log("plugin2", "connect and communicate success");
                    break;
                case 305:
                    if (isManagerAlive()) {
                        PluginUtil.killPluginProcess(managerRef.get().context);
                    }
                    break;
                case 302:
                    if (isManagerAlive()) {
                        managerRef.get().handleLocalAccountSuccess(msg);
                    }
                    break;
            }
        }
    }

    public final boolean isBound() {
        return service != null && bound;
    }

    /**
     * Returns false without sending when not bound or when service.send throws RemoteException,
     * and true once send returns. A true result only means the message was handed to the remote
     * Messenger.
     */
    public final boolean sendToService(Message what) {
        if (!isBound()) {
            LogUtil.log("plugin2", "bind2 ipcmanager sendMsg2Service, service not bind, so return");
            return false;
        }

        boolean result = false;
        // Overwrites any replyTo the caller set so answers always come back to this manager's
        // handler.
        what.replyTo = replyMessenger;
        try {
            LogUtil.log("iReaderPro-plugin", "sendMsg2Service what: " + what.what);
            service.send(what);
            result = true;
            LogUtil.log("iReaderPro-plugin", "sendMsg2Service send done------");
        } catch (RemoteException e) {
            e.printStackTrace();
            LogUtil.log("iReaderPro-plugin", "sendMsg2Service send error");
        }
        return result;
    }

    /**
     * Runs from onServiceConnected right after service is assigned, so it skips the isBound check
     * that sendToService makes.
     */
    public void sendHello() {
        Message what = Message.obtain(null, 300, 0, 0);
        what.replyTo = replyMessenger;
        try {
            service.send(what);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public final void handleMessageText(Message msg) {
        Bundle data = msg.getData();
        if (data == null) {
            return;
        }
        data.getString("msg");
    }

    /**
     * Reads the uid and zyId strings from the reply Bundle and only logs them.
     */
    public final void handleLocalAccountSuccess(Message msg) {
        Bundle data = msg.getData();
        if (data == null) {
            return;
        }
        String uid = data.getString("uid");
        String ireaderId = data.getString("zyId");
        LogUtil.log("iReaderPro-plugin", "handleBindPlugLocalAccountSuccess uid: " + uid + " ireaderId: " + ireaderId);
    }

    /**
     * The same connection object is passed to bindService in connect and to unbindService in
     * recycle, which Android requires for unbinding to match the earlier bind.
     */
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            LogUtil.log("iReaderPro-plugin", "IPCManager onServiceConnect");
            service = new Messenger(binder);
            bound = true;
            sendHello();
            if (listener != null) {
                listener.onInstalled(IpcManager.this, true);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.log("iReaderPro-plugin", "IPCManager onServiceDisConnect");
            // State is cleared before the listener hears false, so a callback that checks isBound
            // sees false. recycle runs last because it nulls listener.
            service = null;
            bound = false;
            if (listener != null) {
                listener.onInstalled(IpcManager.this, false);
            }
            recycle();
        }
    };

    /**
     * unbindService throws IllegalArgumentException when this connection is not currently bound,
     * for example when recycle runs a second time, so that case is caught and only printed.
     */
    public void recycle() {
        if (context != null) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        service = null;
        replyMessenger = null;
        listener = null;
        LogUtil.log("iReaderPro-plugin", "IPCManager recycle");
    }

    /**
     * Stores context and listener before binding because the connection callbacks and recycle read
     * them. Success reaches the listener only through onServiceConnected, and an exception from
     * bindService is only logged.
     */
    public void connect(Context context, PluginManager.InstallCallback listener) {
        this.context = context;
        this.listener = listener;
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.zhangyue.iReader.out.PluginService");
        try {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("iReaderPro-plugin", "service2 bindService error");
        }
        LogUtil.log("iReaderPro-plugin", "service2 start bindService");
    }

    /**
     * Sends what 305 with an empty Bundle through sendToService, so nothing is sent when the
     * manager is not bound.
     */
    public void requestUpdate() {
        Message what = Message.obtain();
        what.what = 305;
        Bundle data = new Bundle();
        what.setData(data);
        sendToService(what);
    }

}
