/*
 * Three region values, whose ordinals run 0 to 2 in the order declared.
 */
package model;

public enum Region {
    INTL,
    CHN,
    BAIDU
}
