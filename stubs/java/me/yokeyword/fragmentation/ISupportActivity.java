// Stand-in for Fragmentation (me.yokeyword.fragmentation): a small working replacement, written from this app's calls.
package me.yokeyword.fragmentation;

public interface ISupportActivity {
    void onBackPressedSupport();
}
