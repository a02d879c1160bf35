/*
 * Lombok data holder for a dictionary entry, with non-null defaults and same-type children forming
 * a tree.
 */
package com.kq.app.marathon.entity;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

@Data
public class SysDict {
    private String zdbm = "";
    private String zdz = "";
    private String code = "";
    private List<SysDict> dicsChildDTOList = Lists.newArrayList();
}
