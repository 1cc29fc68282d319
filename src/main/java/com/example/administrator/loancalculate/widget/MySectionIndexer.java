/*
 * Maps list positions to groups and back, given the group sizes, by storing each group's start
 * position.
 */
package com.example.administrator.loancalculate.widget;

import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * 分组索引：sections[i] 为第 i 组的标题，counts[i] 为该组的行数，各组依次排列。
 */
public class MySectionIndexer implements SectionIndexer {
    private final String[] mSections;
    /**
     * 每组第一行的位置
     */
    private final int[] mPositions;
    private final int mCount;

    public MySectionIndexer(String[] sections, int[] counts) {
        mSections = sections;
        mPositions = new int[counts.length];
        int position = 0;
        // This is a running total of the counts: {12, 12, 6} gives starts {0, 12, 24} and 30
        // positions.
        for (int i = 0; i < counts.length; i++) {
            mPositions[i] = position;
            position += counts[i];
        }
        mCount = position;
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    @Override
    public int getPositionForSection(int section) {
        // Out-of-range sections give -1, which the adapter uses to detect the last section.
        if (section < 0 || section >= mSections.length) {
            return -1;
        }
        return mPositions[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }
        // Binary search needs strictly increasing starts, so every count must be above zero.
        // Example with starts {0, 12, 24}: position 12 is found at index 1. Position 13 is not
        // found, its insertion point is 2, and the search returns -3, so -(-3) - 2 gives section
        // 1.
        int index = Arrays.binarySearch(mPositions, position);
        // 不是某组的第一行时，binarySearch 返回 -(插入点)-1，所在组为插入点的前一组
        return index >= 0 ? index : -index - 2;
    }
}
