package cn.zhui.client2793985;

/** The native plugin that PhoneGap's pages register as "PhoneGapZhuiPlugin"; the files call none of its members. */
public class PhoneGapZhuiPlugin {
}
