package com.kq.app.marathon.entity;

import lombok.Data;

/**
 * 新闻
 */
@Data
public class HyGxqNews {
    private String xwid;//新闻主键
    private String bt;//标题
    private String xwtp;//新闻图片
    private int ssxt;//所属系统
    private String jyxx;//简要信息
    private String xwnr;//新闻内容
    private int llcs;//浏览次数
    /**
     * Primitive ints default to 0, so an unset fbzt reads as unpublished.
     */
    private int fbzt;//发表状态(0:否,1:是)
    private String fbsj;//发表时间
    private String zz;//作者
    private String cjr;//创建人
    private String cjsj;//创建时间
    private String xgr;//修改人
    private String xgsj;//修改时间
}
