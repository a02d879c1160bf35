package com.kq.app.marathon.global;

import android.graphics.Typeface;

import com.amap.api.maps.model.LatLng;
import com.kq.app.marathon.entity.HyRunnerCard;
import com.kq.app.marathon.entity.SysDict;
import com.kq.app.marathon.entity.UserToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * What the screens share while the app runs: the logged-in user's token and runner card, the
 * dictionary, the last location and the typeface of the run figures.
 */
public class AppData {
    public LatLng lastLatlng;
    public Typeface typeface;

    private UserToken userToken;
    private HyRunnerCard runnerCard;
    /**
     * It starts empty, so lookups before setSysDict return null instead of throwing.
     */
    private List<SysDict> sysDicts = new ArrayList<>();

    public UserToken getUserToken() {
        return userToken;
    }

    public void setUserToken(UserToken userToken) {
        this.userToken = userToken;
    }

    public boolean hasUserToken() {
        return userToken != null;
    }

    public HyRunnerCard getRunnerCard() {
        return runnerCard;
    }

    public void setRunnerCard(HyRunnerCard runnerCard) {
        this.runnerCard = runnerCard;
    }

    /** The user's own card is on the server (start-up gets an empty card when there is none). */
    public boolean hasRunnerCard() {
        // A card with a null pzid is the empty one start-up sets when the user has none.
        return runnerCard != null && runnerCard.getPzid() != null;
    }

    /** The dictionary: one entry per type (its code), the type's items in dicsChildDTOList. */
    public void setSysDict(List<SysDict> sysDicts) {
        // This is stored as given. It must not be null, since every lookup iterates it.
        this.sysDicts = sysDicts;
    }

    /** A copy of the items of the type, or null when the dictionary has no such type. */
    public List<SysDict> getSysDicts(String code) {
        for (SysDict type : sysDicts) {
            // code must not be null. The first type with that code wins.
            if (code.equals(type.getCode())) {
                // The copy lets callers sort or filter without changing the stored dictionary.
                return new ArrayList<>(type.getDicsChildDTOList());
            }
        }
        return null;
    }

    /** The item of the type with the given zdbm, or null. */
    public SysDict getSysDict(String code, String zdbm) {
        List<SysDict> items = getSysDicts(code);
        if (items != null) {
            for (SysDict item : items) {
                // With Objects.equals, a null zdbm finds an item whose zdbm is null.
                if (Objects.equals(item.getZdbm(), zdbm)) {
                    return item;
                }
            }
        }
        return null;
    }
}
