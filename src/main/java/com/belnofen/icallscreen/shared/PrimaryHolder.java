package com.belnofen.icallscreen.shared;

/**
 * One shared instance of a kind, made once by SharedHolders (kind 9), its only caller.
 */
public final class PrimaryHolder {
    public final int kind;

    public PrimaryHolder(int kind) {
        this.kind = kind;
    }
}
