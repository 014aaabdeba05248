/*
 * Maps plugin error codes to user-facing messages in Chinese. It covers 201 to 221 except 212,
 * plus 260, and any other code gets the generic unknown-error text.
 */
package app.plugin3;

public class PluginErrorMessages {
    public static String getErrorMessage(int code) {
        // This is the default for unlisted codes such as 212 or 0, which match no case and leave
        // this value in place.
        String message = "未知错误";
        switch (code) {
            // 260 means an unstable network, apart from the 2xx run of install and download
            // failures.
            case 260:
                message = "网络不稳定";
                break;
            case 201:
                message = "插件类型不存在";
                break;
            case 202:
                message = "下载的插件文件不存在";
                break;
            case 203:
                message = "下载的插件diff文件不存在";
                break;
            case 204:
                message = "解压文件失败";
                break;
            case 205:
                message = "解压diff文件失败";
                break;
            case 206:
                message = "meta文件解析错误";
                break;
            case 207:
                message = "拷贝so库文件失败";
                break;
            // 208 covers an install check that finds the plugin file missing or failing its MD5
            // check.
            case 208:
                message = "检查插件到没有安装，插件文件缺失或md5校验失败";
                break;
            case 209:
                message = "从asset目录拷贝文件失败";
                break;
            case 210:
                message = "插件未安装";
                break;
            case 211:
                message = "网络json解析失败";
                break;
            case 213:
                message = "增量处理失败";
                break;
            // 214 is the daily download-count limit for a plugin.
            case 214:
                message = "插件当天下载次数超过限制";
                break;
            case 215:
                message = "下载地址为空";
                break;
            case 216:
                message = "文件下载出错";
                break;
            case 217:
                message = "没有必要的权限";
                break;
            case 218:
                message = "启动页面不能为空";
                break;
            case 219:
                message = "启动动画为空";
                break;
            case 220:
                message = "没有下载的插件文件，并且没有预置";
                break;
            case 221:
                message = "移动网络，非强制更新，暂不更新";
                break;
        }
        return message;
    }
}
