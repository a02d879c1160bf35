/*
 * Serializable page of results: records holds one page's items next to the total, size, current
 * and pages counters. newPage returns an empty instance whose lists start as null.
 */
package com.kq.app.marathon.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class Pageable<T> implements Serializable {
    private int total;
    private int size;
    private int current;
    private boolean hitCount;
    private boolean searchCount;
    private int pages;
    private List<T> records;
    private List<String> orders;

    public static <E> Pageable<E> newPage() {
        return new Pageable<>();
    }
}
