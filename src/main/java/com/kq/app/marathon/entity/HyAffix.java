package com.kq.app.marathon.entity;

/**
 * 附件信息
 */
public class HyAffix {
    private String affixid;//附件主键
    private String filename;//附件名称
    private String filepath;//附件地址
    private String cjsj;//创建时间
    private String cjr;//创建人
    private String xgsj;//修改时间
    private String xgr;//修改人
    private String pid;//关联表主键
    private String fileexpd;//文件拓展名
}
