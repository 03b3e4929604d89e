/*
 * Immutable value describing one account entry: its AccountType plus name, avatar, selected flag,
 * number and tag. Only the type must be non-null, and equals, hashCode and toString all cover the
 * six fields. Two items built from the same values therefore compare equal, hash alike and print
 * alike.
 */
package com.lorrorix.travel.ui.sliding.wallet.withdraw;

public final class AccountItem {
    private final AccountType type;
    private final String name;
    private final String avatar;
    private final boolean selected;
    private final String number;
    private final String tag;

    /**
     * Short form for entries that carry just a type and a name: avatar, number and tag become
     * empty strings and selected is false.
     */
    public AccountItem(AccountType type, String name) {
        this(type, name, "", false, "", "");
    }

    public AccountItem(AccountType type, String name, String avatar, boolean selected, String number, String tag) {
        // Throws at once when type is null; the string fields are not checked and may hold null.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.selected = selected;
        this.number = number;
        this.tag = tag;
    }

    public final AccountType getType() {
        return this.type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getAvatar() {
        return this.avatar;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getTag() {
        return this.tag;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = false;
        // The same reference skips every field check and falls through to true; otherwise the
        // first field that differs returns false.
        if(this != other) {
            if(!(other instanceof AccountItem)) {
                return result;
            }

            AccountItem item = (AccountItem)other;
            // areEqual counts two nulls as equal, so items whose name or tag are both null still
            // match.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(this.type, item.type) || !kotlin.jvm.internal.Intrinsics.areEqual(this.name, item.name) || !kotlin.jvm.internal.Intrinsics.areEqual(this.avatar, item.avatar) || this.selected != item.selected || !kotlin.jvm.internal.Intrinsics.areEqual(this.number, item.number) || !kotlin.jvm.internal.Intrinsics.areEqual(this.tag, item.tag)) {
                return result;
            }
        }

        result = true;
        return result;
    }

    @Override
    public final int hashCode() {
        AccountType type = this.type;
        // Folds the fields in declaration order, multiplying by 31 after each and counting a null
        // field as 0, so equal items get equal hashes.
        int result = (type != null?type.hashCode():0) * 31;
        String name = this.name;
        result = ((name != null?name.hashCode():0)+result)*31;
        String avatar = this.avatar;
        result = ((avatar != null?avatar.hashCode():0)+result)*31;
        int selected = this.selected?1:0;
        // selected adds 1 when true and 0 when false; two items that differ only in this flag get
        // hashes 961 apart (1 × 31 × 31).
        result = ((selected != 0?1:selected)+result)*31;
        String number = this.number;
        result = ((number != null?number.hashCode():0)+result)*31;
        String tag = this.tag;
        return result + (tag != null?tag.hashCode():0);
    }

    @Override
    public final String toString() {
        return "AccountItem(type=" + this.type + ", name=" + this.name + ", avatar=" + this.avatar + ", selected=" + this.selected + ", number=" + this.number + ", tag=" + this.tag + ")";
    }
}
