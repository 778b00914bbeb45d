package com.example.externaldeprecatedlib;

public final class R {
    private R() {
    }
}
