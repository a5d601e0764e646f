/*
 * Permission and protected-apps helpers. An instance holds a context and a permission list, and
 * hasAllPerms checks them, asking under request code 123 for any that are missing. Each static
 * prompt keeps a skipProtectedAppsMessage boolean in its own SharedPreferences file, written by
 * the dialog's checkbox, so the dialog stops appearing once the box is ticked. The second prompt
 * first checks that its target settings activity resolves. It reaches that activity through a
 * shell am start command carrying the current user serial.
 */
package com.quameza.vol.amplifiersoundand.dark.volumen.herramientas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.Log;
import android.widget.CompoundButton;

import com.quameza.vol.amplifiersoundand.dark.volumen.R;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Wraps an EasyPermissions request for a fixed list and also shows the two device-specific
 * protected-apps dialogs. The static allPermsGranted holds the last all-granted result, and
 * BoosterMenuActivity writes it too.
 */
public class Permissions implements EasyPermissions.PermissionCallbacks {
    Context ctx;
    String[]mPermissionsList;
    public static boolean allPermsGranted;
    SharedPreferences prefs;
    public Permissions(Context ctx, String[] mPermissionsList) {
        this.ctx = ctx;
        this.mPermissionsList = mPermissionsList;
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }
    /**
     * Returns true with no UI when every listed permission is held. Otherwise it casts ctx to
     * Activity, launches the system request and returns false at once, before the user answers. A
     * false result therefore means the permissions were asked for, not that they were denied; the
     * final answer arrives in the activity's onRequestPermissionsResult.
     */
    public boolean hasAllPerms(){
        if (EasyPermissions.hasPermissions(ctx, mPermissionsList)) {
            Log.e("mio perms","paso por sll perms 1");
            allPermsGranted=true;
            return true;
        } else {
            Log.e("mio perms","paso por sll perms 2");
            EasyPermissions.requestPermissions((Activity)ctx, "Permission is needed for the proper functioning of the app", 123,mPermissionsList);
            allPermsGranted=false;
            return false;
        }
    }
    /**
     * These three callbacks only log; the flag changes only in hasAllPerms and in the activity's
     * result handler.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e("mio perms","paso por permissiongranted");
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.e("mio perms","paso por permiso denied");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("mio perms","paso por result");
    }
    /**
     * The dialog appears only if Build.MANUFACTURER matches the checked name, ignoring case, and a
     * UI version code is read from the system properties, and the skip preference is unset. Any
     * caught failure in the reflective read leaves the version empty, and the dialog is skipped.
     */
    public static void ifXiaomiAlert(Context ctx){
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            //this will open auto start screen where user can enable permission for your app
            String xiaomi_version="";
            try {
                // android.os.SystemProperties is not part of the public SDK, so it is reached by
                // reflection. invoke passes the Class object as receiver, which a static method
                // ignores.
                final Class<?> propertyClass = Class.forName("android.os.SystemProperties");
                final Method method = propertyClass.getMethod("get", String.class);
                xiaomi_version = (String) method.invoke(propertyClass, "ro.miui.ui.version.code");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }catch(Exception e){

            }
            if(!"".equals(xiaomi_version)){

                // This prompt uses its own preferences file, separate from the other prompt's, so
                // the two "do not show again" choices are stored independently even though the key
                // name is the same.
                final SharedPreferences prefs = ctx.getSharedPreferences("ProtecteXiaomidApps", Context.MODE_PRIVATE);

                if (!prefs.getBoolean("skipProtectedAppsMessage", false)) {
                    final SharedPreferences.Editor editor = prefs.edit();
                    final AppCompatCheckBox dontShowAgain = new AppCompatCheckBox(ctx);
                    dontShowAgain.setText("Do not show again");
                    // The preference is written on every checkbox change, so unticking before
                    // closing brings the dialog back on later launches. The choice is saved
                    // whichever dialog button is then pressed.
                    dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            editor.putBoolean("skipProtectedAppsMessage", isChecked);
                            editor.apply();
                        }
                    });

                    new AlertDialog.Builder(ctx)
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .setTitle("Xiaomi Protected Apps")
                            .setMessage(String.format("%s requires to be enabled in 'Protected Apps' to function properly.", ctx.getString(R.string.app_name)))
                            .setView(dontShowAgain)
                            .setPositiveButton("Protected Apps", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Starting the explicit component fails on devices where it is
                                    // absent; the exception is swallowed, so the tap then does
                                    // nothing.
                                    try {
                                        Intent intent = new Intent();
                                        intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                                        ctx.startActivity(intent);
                                    } catch (Exception e) {

                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
            }

        }
    }
    /**
     * This prompt does not check the manufacturer. Instead, isCallable decides whether the target
     * activity exists on the device.
     */
    public static void ifHuaweiAlert(Context ctx){
        final SharedPreferences prefs = ctx.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);

        if (!prefs.getBoolean("skipProtectedAppsMessage", false)) {
            final SharedPreferences.Editor editor = prefs.edit();
            Intent intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");


            if (isCallable(intent,ctx)) {
                final AppCompatCheckBox dontShowAgain = new AppCompatCheckBox(ctx);
                dontShowAgain.setText("Do not show again");
                dontShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        editor.putBoolean("skipProtectedAppsMessage", isChecked);
                        editor.apply();
                    }
                });

                new AlertDialog.Builder(ctx)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Huawei Protected Apps")
                        .setMessage(String.format("%s requires to be enabled in 'Protected Apps' to function properly.", ctx.getString(R.string.app_name)))
                        .setView(dontShowAgain)
                        .setPositiveButton("Protected Apps", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                huaweiProtectedApps(ctx);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            } else {
                // When the activity does not resolve, the skip flag is stored as true, so later
                // calls stop at the first check without querying the package manager again.
                editor.putBoolean("skipProtectedAppsMessage", true);
                editor.apply();
            }
        }
    }

    /**
     * Opens the protected-apps screen with a shell am start command instead of startActivity, and
     * an IOException from exec is ignored. From API 17 on, the command gets the current user's
     * serial, so a serial of 0 gives "... ProtectActivity --user 0".
     */
    public static void huaweiProtectedApps(Context context) {
        try {
            String cmd = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                cmd += " --user " + getUserSerial(context);
            }
            Runtime.getRuntime().exec(cmd);
        } catch (IOException ignored) {
        }
    }

    /**
     * Reaches Process.myUserHandle and UserManager.getSerialNumberForUser by reflection and
     * returns the serial as a decimal string. A missing user service, a null serial or any of the
     * caught reflection errors yields an empty string.
     */
    public static String getUserSerial(Context context) {
        Object userManager = context.getSystemService(Context.USER_SERVICE);
        if (null == userManager) return "";

        try {
            Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", (Class<?>[]) null);
            Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class, (Object[]) null);
            // The parameter type comes from the handle's runtime class, so the lookup matches the
            // method's declared UserHandle parameter.
            Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle.getClass());
            Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
            if (userSerial != null) {
                return String.valueOf(userSerial);
            } else {
                return "";
            }
        } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException
                | IllegalAccessException ignored) {
        }
        return "";
    }

    /**
     * True when at least one activity matches the intent under MATCH_DEFAULT_ONLY, that is, when
     * startActivity with this intent would find a target.
     */
    public static boolean isCallable(Intent intent,Context ctx) {
        List<ResolveInfo> list = ctx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }
}
