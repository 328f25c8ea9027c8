/*
 * Runs the owner's charged attack: while it has a live target it stands still, faces the target
 * and counts updates up from -10. At zero it stores the target's id as the attack timer and
 * broadcasts an entity state. At the owner's attack duration it deals two hits and clears the
 * target. resetTask undoes the timer, target and movement.
 */
package unnamed;

class AttackTask extends AiTask {
    private Guardian owner;
    private int tickCounter;
    final Guardian outer;

    public AttackTask(Guardian creature) {
        super();
        this.outer = creature;
        this.owner = creature;
        this.setPriority(3);
    }

    @Override
    public boolean shouldExecute() {
        Entity target = this.owner.getAttackTarget();

        if (target == null) {
            return false;
        } else if (!target.isEntityAlive()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean continueExecuting() {
        // Needs the base check plus either hard mode or a squared distance above 9, meaning the
        // target is more than 3 blocks away.
        return super.continueExecuting() && (this.owner.isHardMode() || this.owner.getDistanceSq(this.owner.getAttackTarget()) > 9.0);
    }

    @Override
    public void startExecuting() {
        // Starting at -10 means the count reaches zero, and the wind-up signal fires, on the tenth
        // update.
        this.tickCounter = -10;
        this.owner.getNavigator().clearPath();
        this.owner.getLookHelper().setLookAt(this.owner.getAttackTarget(), 90.0F, 90.0F);
        this.owner.isSwingingArms = true;
    }

    @Override
    public void resetTask() {
        this.owner.setAttackTimer(0);
        this.owner.setAttackTarget(null);
        this.owner.moveHelper.reset();
    }

    @Override
    public void updateTask() {
        Entity target = this.owner.getAttackTarget();
        this.owner.getNavigator().clearPath();
        this.owner.getLookHelper().setLookAt(target, 90.0F, 90.0F);

        // When the target can't be attacked, only the target is cleared and super.updateTask is
        // skipped.
        if (!this.owner.canAttack(target)) {
            this.owner.setAttackTarget(null);
        } else {
            ++this.tickCounter;

            if (this.tickCounter == 0) {
                this.owner.setAttackTimer(this.owner.getAttackTarget().getEntityId());
                this.owner.world.setEntityState(this.owner, (byte) 21);
            } else if (this.tickCounter >= this.owner.getAttackDuration()) {
                // Indirect damage is 1, plus 2 on hard difficulty and 2 more in hard mode, so at
                // most 5.
                float remainingTime = 1.0F;

                if (this.owner.world.getDifficulty() == Difficulty.HARD) {
                    remainingTime += 2.0F;
                }

                if (this.owner.isHardMode()) {
                    remainingTime += 2.0F;
                }

                target.attackEntityFrom(DamageSource.causeIndirectDamage(this.owner, this.owner), remainingTime);
                target.attackEntityFrom(DamageSource.causeMobDamage(this.owner), (float) this.owner.getAttributeInstance(SharedMonsterAttributes.ATTACK_DAMAGE).getAttributeValue());
                // Clearing the target after the hits ends the attack, since shouldExecute then
                // returns false.
                this.owner.setAttackTarget(null);
            } else if (this.tickCounter >= 60 && this.tickCounter % 20 == 0) {
                ;
            }

            super.updateTask();
        }
    }
}
