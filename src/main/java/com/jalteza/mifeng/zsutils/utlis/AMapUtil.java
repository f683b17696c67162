/*
 * Builds map-app deep-link URIs by appending query pairs to fixed "androidamap", "baidumap" or
 * "qqmap" scheme prefixes, then wraps each URI in an Intent and starts it from the caller's
 * Context. Each launcher is independent: it builds its string, parses it with Uri.parse and calls
 * startActivity once, with no state shared between calls beyond the BASE_URL constant. Parameter
 * values are appended verbatim, so callers supply them already in the form the target URI expects.
 * The remaining helpers report whether a package is present and open a store page for it.
 */
package com.jalteza.mifeng.zsutils.utlis;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;

public class AMapUtil {

    /**
     * Scheme and host prefix for the "qqmap" links; within this class only tenCentinvokeNavi
     * builds on it, while toTenCent writes the same prefix out in full.
     */
    public static final String BASE_URL = "qqmap://map/";

    /**
     * skipUrl  androidamap://navi?sourceApplication=amap&poiname=北京故宫博物院&lat=39.9159&lon=116.397&dev=1&style=2
     * style   导航方式(0 速度快; 1 费用少; 2 路程短; 3 不走高速；4 躲避拥堵；8 避免收费；32 不走高速且避免收费；64 躲避拥堵且不走高速；4096 大众推荐，过路费可能较多)
     * 驾车  只返回一条路径
     * 公交  一条路径、多条路径
     * 步行  只返回一条路径
     * location  目标位置
     */
    public static void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=");
        stringBuffer.append(sourceApplication);
        if(!TextUtils.isEmpty(poiname))stringBuffer.append("&poiname=").append(poiname);
        stringBuffer.append("&lat=").append(lat).append("&lon=").append(lon).append("&dev=").append(dev).append("&style=").append(style);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        // setPackage limits resolution to that single package, so no other app offering the same
        // scheme is offered to handle the link.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    public static void goToGaode(Context context, String lat,String lon,String type) {
        // The type argument is sent as the destination name (dname); sourceApplication is fixed to
        // "amap", and dev and t are fixed to 0 whatever the caller passes.
        StringBuffer buffer = new StringBuffer("androidamap://route?sourceApplication=")
                .append("amap").append("&dlat=")
                .append(lat)
                .append("&dlon=")
                .append(lon)
                .append("&dname=")
                .append(type)
                .append("&dev=")
                .append(0)
                .append("&t=")
                .append(0);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * src Android应用的名称（必填）
     * coord_type: 坐标系
     * gcj02 国际标准坐标系，原始坐标系
     * bd09ll 百度坐标系
     * bd09mc 百度墨卡托坐标系
     * wgs84 GPS全球定位系统使用的标准坐标系
     * coord_type: 坐标系
     * gcj02 国际标准坐标系，原始坐标系
     * bd09ll 百度坐标系
     * bd09mc 百度墨卡托坐标系
     * wgs84 GPS全球定位系统使用的标准坐标系
     */
    public static void invokeNavi(Context context, String coord_type, String src, String location) {
        StringBuffer offlineBaiDuPathBuilder = new StringBuffer("baidumap://map/navi?");
        if(!TextUtils.isEmpty(coord_type))offlineBaiDuPathBuilder.append("coord_type=").append(coord_type);
        offlineBaiDuPathBuilder.append("&src=").append(src).append("&location=").append(location);
        // No action or package is set here, so the system matches the activity from the data URI
        // alone.
        Intent intent = new Intent();
        intent.setData(Uri.parse(offlineBaiDuPathBuilder.toString()));
        context.startActivity(intent);
    }
    /**
     * 百度地图路线规划
     *
     */
    public static void toBaiDuDirection(Context context, String originName, String destination, String mode, String region, String originRegion,
                                        String destinationRegion, String sy, String index,String target,String coordType) {
        StringBuffer offlineBaiDuPathBuilder = new StringBuffer("baidumap://map/direction?mode=");
        offlineBaiDuPathBuilder.append(mode);
        // These flags record whether an origin or a destination was appended, so the check below
        // can refuse a request that has neither.
        boolean origiin = false;
        boolean dest = false;
        if (!TextUtils.isEmpty(originName)) {
            offlineBaiDuPathBuilder.append("&origin=" + originName);
            origiin = true;
        }
        if (!TextUtils.isEmpty(destination)) {
            offlineBaiDuPathBuilder.append("&destination=" + destination);
            dest = true;

        }
        // With both origin and destination empty, a short toast is shown and the method returns
        // before any optional parameter is added or any activity is started.
        if ((!origiin) && (!dest)) {
            Toast.makeText(context, "请输入起点或目的地", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!TextUtils.isEmpty(region)) {
            offlineBaiDuPathBuilder.append("&region=" + region);
        }
        if (!TextUtils.isEmpty(originRegion)) {
            offlineBaiDuPathBuilder.append("&origin_region=" + originRegion);
        }
        if (!TextUtils.isEmpty(destinationRegion)) {
            offlineBaiDuPathBuilder.append("&destination_region=" + destinationRegion);
        }
        if (!TextUtils.isEmpty(sy)) {
            offlineBaiDuPathBuilder.append("&sy=" + sy);
        }
        if (!TextUtils.isEmpty(index)) {
            offlineBaiDuPathBuilder.append("&index=" + index);
        }
        if(!TextUtils.isEmpty(target)) {
            offlineBaiDuPathBuilder.append("&target=" + target);
        }
        if(!TextUtils.isEmpty(coordType))
        {
            offlineBaiDuPathBuilder.append("&coord_type=" + coordType);
        }

        Intent intent = new Intent();
        intent.setData(Uri.parse(offlineBaiDuPathBuilder.toString()));
        context.startActivity(intent);
    }


    /**
     * 腾讯地图路线规划
     *
     */
    public static void toTenCent(Context context, String type, String from, String fromcoord, String to, String tocoord) {
        StringBuffer tenCentBuilder = new StringBuffer("qqmap://map/routeplan?type=");
        // An empty or null type falls back to "drive", so the URI always carries a route type.
        type = TextUtils.isEmpty(type) ? "drive" : type;
        tenCentBuilder.append(type);
        if (!TextUtils.isEmpty(from)) {
            tenCentBuilder.append("&from=" + from);
        }
        if (!TextUtils.isEmpty(fromcoord)) {
            tenCentBuilder.append("&fromcoord=" + fromcoord);
        }
        if (!TextUtils.isEmpty(to)) {
            tenCentBuilder.append("&to=" + to);
        }
        if (!TextUtils.isEmpty(tocoord)) {
            tenCentBuilder.append("&tocoord=" + tocoord);
        }

        Intent i = new Intent();
        i.setAction(Intent.ACTION_VIEW);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setData(Uri.parse(tenCentBuilder.toString()));
        context.startActivity(i);
    }


    /**
     * policy	否	策略参数	0,1,2,3
     *
     * referer  否  第三方项目申请的appkey	您申请的key值
     */
    public static void tenCentinvokeNavi(Context context, String type, String coord_type, String startName, String from, String toName,
                                         String to, String policy, String referer) {

        StringBuffer tenCentBuilder = new StringBuffer(BASE_URL).append("routeplan?");
        // type, to, tocoord and referer are appended unconditionally, while from, fromcoord,
        // policy and coord_type are added only when non-empty.
        tenCentBuilder.append("type="+type);
        tenCentBuilder.append("&to=" + toName);
        tenCentBuilder.append("&tocoord=" + to);
        tenCentBuilder.append("&referer="+referer);
        if (!TextUtils.isEmpty(startName)) {
            tenCentBuilder.append("&from=" + startName);
        }
        if (!TextUtils.isEmpty(from)) {
            tenCentBuilder.append("&fromcoord=" + from);
        }
        if (!TextUtils.isEmpty(policy)) {
            tenCentBuilder.append("&policy=" + policy);
        }
        if(!TextUtils.isEmpty(coord_type))tenCentBuilder.append("&coord_type=" + coord_type);

        Intent i = new Intent();
        i.setData(Uri.parse(tenCentBuilder.toString()));
        context.startActivity(i);
    }


    public static boolean isInstallByRead(String packageName) {
        // Returns true only when java.io.File finds a directory named after the package under
        // /data/data, so the answer depends on what that path shows to this process.
        return new File("/data/data/" + packageName).exists();
    }


    public static void goToMarket(Context context, String packageName) {
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // 没有应用市场时忽略
        }
    }


    /**
     * 判断是否安装APP
     *
     * @param packageName 包名
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            // getPackageInfo throws when the package is not present, so installed becomes true
            // only if this call returns normally; any exception yields false after its stack trace
            // is printed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            installed = true;
        } catch (Exception e) {
            e.printStackTrace();
            installed = false;
        }
        return installed;
    }
}
