// Stand-in for the vendor's common library: permission requests handed on to PermissionX.
package com.piano.xiuzcommonlibrary.utils;

import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

public class CommonUtil {
    public static void requestPermission(FragmentActivity activity, String reason, RequestCallback callback, String... permissions) {
        PermissionX.init(activity).permissions(permissions).explainReasonBeforeRequest()
                .onExplainRequestReason((scope, deniedList) -> scope.showRequestReasonDialog(deniedList, reason, "确定", "取消"))
                .request(callback);
    }
}
