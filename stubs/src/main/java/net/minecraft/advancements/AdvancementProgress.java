// Stand-in for Minecraft 1.20.1: AdvancementProgress, which criteria have been granted.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> granted = new HashSet<>();

    public AdvancementProgress(Set<String> criteria) {
        this.criteria = criteria;
    }

    public boolean grant(String criterion) {
        return criteria.contains(criterion) && granted.add(criterion);
    }

    public boolean m_8193_() { // isDone
        // Needs every criterion here; Minecraft needs one per requirement group.
        return !criteria.isEmpty() && granted.containsAll(criteria);
    }
}
