package com.galrovik.linearbearing.blockentity;

import com.galrovik.linearbearing.blocks.RedstoneConverterBlock;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class RedstoneConverterBlockEntity extends KineticBlockEntity {
    /**
     * Starts at 0, so the first tick with a nonzero signal always triggers a neighbour update.
     */
    private int lastRedstoneSignal = 0;

    public RedstoneConverterBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void tick() {
        super.tick();
        // Only the server changes block state and notifies neighbours; level is null until the
        // entity is placed in a world.
        if (level == null || level.isClientSide()) return;

        int currentSignal = getRedstoneSignal();
        BlockState state = getBlockState();
        boolean shouldBePowered = currentSignal > 0;
        boolean isCurrentlyPowered = state.hasProperty(RedstoneConverterBlock.POWERED) && state.getValue(RedstoneConverterBlock.POWERED);

        // 1. Проверяем, изменились ли ЛЮБЫЕ данные, которые могут повлиять на вывод сигналов
        // (сила сигнала ИЛИ состояние блока - включен/выключен)
        if (currentSignal != lastRedstoneSignal || shouldBePowered != isCurrentlyPowered) {

            // Обновляем значение для следующей проверки
            lastRedstoneSignal = currentSignal;

            // 2. Если изменилось состояние блока (вкл/выкл), сначала обновляем его
            if (shouldBePowered != isCurrentlyPowered && state.hasProperty(RedstoneConverterBlock.POWERED)) {
                level.setBlock(worldPosition, state.setValue(RedstoneConverterBlock.POWERED, shouldBePowered), Block.UPDATE_ALL);
            }

            // 3. Принудительно обновляем блоки вокруг, чтобы они "узнали" о новом сигнале
            level.updateNeighborsAt(worldPosition, getBlockState().getBlock());

            // Помечаем блок как измененный, чтобы данные сохранились
            setChanged();
        }
    }

    public int getRedstoneSignal() {
        float absoluteSpeed = Math.abs(getSpeed());
        // Each 8 units of absolute speed add one signal level, rounded down: speed 7 gives 0, 64
        // gives 8, and 120 or more clamps to 15. Direction is ignored.
        int signal = Mth.floor(absoluteSpeed / 8.0f);
        return Mth.clamp(signal, 0, 15);
    }
}
